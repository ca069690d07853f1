// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header;

public class HasThreadContextAspect {
    private static final HasThreadContextAspect ajc$perSingletonInstance = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object completion) {
    }
}
