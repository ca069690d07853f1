// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.exception;

public class CloudRuntimeException extends RuntimeException {
    public CloudRuntimeException(Throwable cause) {
        super(cause);
    }
}
