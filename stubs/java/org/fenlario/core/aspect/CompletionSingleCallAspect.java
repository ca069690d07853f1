// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect ajc$perSingletonInstance = new CompletionSingleCallAspect();

    public static CompletionSingleCallAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(Object completion, AroundClosure closure) {
        AsyncBackupAspect.proceed(closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(Object completion, AroundClosure closure) {
        AsyncBackupAspect.proceed(closure);
    }
}
