// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.iam2.entity;

public class IAM2VirtualIDVO {
    private String uuid;
    private String name;
    private String type;
    private boolean platform;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPlatform() {
        return platform;
    }

    public void setPlatform(boolean platform) {
        this.platform = platform;
    }
}
