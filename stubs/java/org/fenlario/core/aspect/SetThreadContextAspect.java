// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core.aspect;

public class SetThreadContextAspect {
    private static final SetThreadContextAspect ajc$perSingletonInstance = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(Object completion) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(Object completion) {
    }
}
