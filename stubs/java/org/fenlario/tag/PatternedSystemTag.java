// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.tag;

public class PatternedSystemTag {
    private final String tagFormat;
    private final Class resourceClass;

    public PatternedSystemTag(String tagFormat, Class resourceClass) {
        this.tagFormat = tagFormat;
        this.resourceClass = resourceClass;
    }
}
