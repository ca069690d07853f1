// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.apimediator;

import java.util.List;

public interface GlobalApiMessageInterceptor {
    enum InterceptorPosition {
        END
    }

    List<Class> getMessageClassToIntercept();

    InterceptorPosition getPosition();
}
