// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.errorcode;

public class ErrorCode {
    private final String code;
    private final String details;

    public ErrorCode(String code, String details) {
        this.code = code;
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
