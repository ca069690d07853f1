// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.iam2.entity;

public class IAM2ResourceSourceType {
    private final String name;

    public IAM2ResourceSourceType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
