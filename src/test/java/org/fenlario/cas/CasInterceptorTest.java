/*
 * Checks CasInterceptor's gate on CAS login requests. A message with a registered driver type
 * comes back as the same object, and an unregistered or null type is refused with an
 * ApiMessageInterceptionException naming the type. Messages of other classes pass through
 * untouched.
 */
package org.fenlario.cas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.fenlario.cas.api.APILoginByCasMsg;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.identity.login.APILogInMsg;
import org.fenlario.header.message.APIMessage;
import org.junit.Test;

public class CasInterceptorTest {
    private final CasInterceptor interceptor = new CasInterceptor();

    /**
     * Only the driver type varies between cases; the credentials are the same in every one.
     */
    private static APILoginByCasMsg casMsg(String type) {
        APILoginByCasMsg msg = new APILoginByCasMsg();
        msg.setType(type);
        msg.setUsername("alice");
        msg.setPassword("alice-pass");
        return msg;
    }

    @Test
    public void passesRegisteredDriverType() {
        APILoginByCasMsg msg = casMsg("donghai");
        // assertSame requires the very instance back, not a copy.
        assertSame(msg, interceptor.intercept(msg));
    }

    @Test
    public void refusesUnknownOrMissingDriverType() {
        ApiMessageInterceptionException e = assertThrows(ApiMessageInterceptionException.class, () -> interceptor.intercept(casMsg("nosuch")));
        assertEquals("there is no such type[nosuch] in CAS", e.getErrorCode().getDetails());
        // A null type is refused like an unknown one, with the null written as the text null in
        // the detail.
        e = assertThrows(ApiMessageInterceptionException.class, () -> interceptor.intercept(casMsg(null)));
        assertEquals("there is no such type[null] in CAS", e.getErrorCode().getDetails());
    }

    @Test
    public void passesOtherMessagesUntouched() {
        APIMessage msg = new APILogInMsg();
        assertSame(msg, interceptor.intercept(msg));
    }
}
