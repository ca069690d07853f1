// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.identity;

import java.sql.Timestamp;

public class SessionInventory {
    private String uuid;
    private String accountUuid;
    private Timestamp expiredDate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public Timestamp getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Timestamp expiredDate) {
        this.expiredDate = expiredDate;
    }
}
