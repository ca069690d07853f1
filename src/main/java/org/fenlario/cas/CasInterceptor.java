/*
 * Rejects a CAS login message whose driver type has no registered driver, and returns every
 * message, checked or not, unchanged. The check reads CasLoginBackend.casClassMap, which that
 * class fills in its static initializer, so the lookup here sees the same drivers the login path
 * uses.
 */
package org.fenlario.cas;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.cas.api.APILoginByCasMsg;
import org.fenlario.cas.driver.CasDriver;
import org.fenlario.core.Platform;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.apimediator.GlobalApiMessageInterceptor;
import org.fenlario.header.message.APIMessage;

public class CasInterceptor implements ApiMessageInterceptor, GlobalApiMessageInterceptor {
    @Override
    public APIMessage intercept(APIMessage msg) throws ApiMessageInterceptionException  {
        if (msg instanceof APILoginByCasMsg) {
            validate((APILoginByCasMsg) msg);
        }

        return msg;
    }

    /**
     * Only the lookup's side effect matters here: the driver it returns is discarded.
     */
    private void validate(APILoginByCasMsg msg) {
        getCasDriver(msg.getType());
    }

    /**
     * Any type with no map entry makes get return null and raises ApiMessageInterceptionException,
     * which stops the message before it reaches the login backend.
     */
    private CasDriver getCasDriver(String type) {
        CasDriver driver = CasLoginBackend.casClassMap.get(type);
        if (driver == null) {
            throw new ApiMessageInterceptionException(Platform.operr("there is no such type[%s] in CAS", type));
        }
        return driver;
    }

    /**
     * Returns an empty list; the filtering to APILoginByCasMsg happens inside intercept by
     * instanceof.
     */
    @Override
    public List<Class> getMessageClassToIntercept() {
        return new ArrayList<Class>();
    }

    @Override
    public InterceptorPosition getPosition() {
        return InterceptorPosition.END;
    }
}
