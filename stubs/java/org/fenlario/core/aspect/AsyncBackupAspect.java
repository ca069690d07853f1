// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.exception.CloudRuntimeException;

public class AsyncBackupAspect {
    private static final AsyncBackupAspect ajc$perSingletonInstance = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(Object backup, AroundClosure closure) {
        proceed(closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(Object backup, AroundClosure closure) {
        proceed(closure);
    }

    /**
     * Runs the advised body; a checked exception comes back wrapped.
     */
    static void proceed(AroundClosure closure) {
        try {
            closure.run(closure.getState());
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new CloudRuntimeException(t);
        }
    }
}
