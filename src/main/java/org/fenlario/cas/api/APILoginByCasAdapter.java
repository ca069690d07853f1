/*
 * Converts a CAS login request into the generic login message. It copies username, password and
 * login type, and carries the requested CAS driver type in the properties map under the
 * driver-type key.
 */
package org.fenlario.cas.api;

import java.util.HashMap;

import org.fenlario.cas.CasConstant;
import org.fenlario.header.identity.login.APILogInMsg;
import org.fenlario.header.identity.login.LoginAPIAdapter;
import org.fenlario.header.message.APIMessage;

public class APILoginByCasAdapter implements LoginAPIAdapter {
    @Override
    public Class getMessageClass() {
        return APILoginByCasMsg.class;
    }

    @Override
    public APILogInMsg transferToAPILogInMsg(APIMessage apiMsg) {
        // The cast throws ClassCastException for any other message class; getMessageClass names
        // the only class accepted.
        APILoginByCasMsg apiLoginByCasMsg = (APILoginByCasMsg) apiMsg;

        APILogInMsg msg = new APILogInMsg();
        msg.setUsername(apiLoginByCasMsg.getUsername());
        msg.setPassword(apiLoginByCasMsg.getPassword());
        msg.setLoginType(apiLoginByCasMsg.getLoginType());
        msg.setProperties(new HashMap<>());
        msg.getProperties().put(CasConstant.DRIVER_TYPE, apiLoginByCasMsg.getType());
        return msg;
    }
}
