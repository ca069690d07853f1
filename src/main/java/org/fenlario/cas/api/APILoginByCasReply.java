/*
 * Login reply for CAS logins that carries the created session as its inventory. The RestResponse
 * annotation lists inventory as the field to expose, and getInventory overrides the parent to
 * return this class's own field.
 */
package org.fenlario.cas.api;

import java.sql.Timestamp;

import static org.fenlario.core.Platform.uuid;

import org.fenlario.header.identity.APILogInReply;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.rest.RestResponse;

@RestResponse(fieldsTo = {"inventory"})
public class APILoginByCasReply extends APILogInReply {
    private SessionInventory inventory;

    @Override
    public SessionInventory getInventory() {
        return inventory;
    }

    public void setInventory(SessionInventory inventory) {
        this.inventory = inventory;
    }

    // Builds a sample reply with random UUIDs and a fixed expiry timestamp, so only the ids differ
    // between calls.
    public static APILoginByCasReply __example__() {
        APILoginByCasReply reply = new APILoginByCasReply();

        SessionInventory inventory = new SessionInventory();
        inventory.setUuid(uuid());
        inventory.setAccountUuid(uuid());
        inventory.setExpiredDate(new Timestamp(1510669257141L));
        reply.setInventory(inventory);

        return reply;
    }
}
