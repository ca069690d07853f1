// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.iam2.entity;

public class IAM2VirtualIDVO_ {
    public static final String uuid = "uuid";
    public static final String name = "name";
    public static final String type = "type";
}
