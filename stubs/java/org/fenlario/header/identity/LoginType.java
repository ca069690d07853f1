// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.identity;

public class LoginType {
    private final String name;

    public LoginType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
