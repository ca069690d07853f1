// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;

/**
 * Runs the advised body; what it throws fails the completion among the join point's args.
 */
public class AsyncSafeAspect {
    private static final AsyncSafeAspect ajc$perSingletonInstance = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint point) {
        try {
            closure.run(closure.getState());
        } catch (Throwable t) {
            ErrorCode err = t instanceof OperationFailureException ? ((OperationFailureException) t).getErrorCode() : Platform.operr("%s", t.getMessage());
            for (Object arg : point.getArgs()) {
                if (arg instanceof ReturnValueCompletion) {
                    ((ReturnValueCompletion<?>) arg).fail(err);
                    return;
                } else if (arg instanceof Completion) {
                    ((Completion) arg).fail(err);
                    return;
                }
            }
            throw new CloudRuntimeException(t);
        }
    }
}
