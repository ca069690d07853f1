/*
 * Holds a CAS login request: the credentials plus type, the CAS driver's name. CasInterceptor
 * checks the type, and APILoginByCasAdapter copies it into the APILogInMsg properties under
 * CAS.DRIVER.TYPE; the login type is fixed rather than stored.
 */
package org.fenlario.cas.api;

import org.fenlario.cas.CasConstant;
import org.fenlario.header.message.APIMessage;

/**
 * Login request for CAS. type names the CAS driver, e.g. "donghai".
 */
public class APILoginByCasMsg extends APIMessage {
    private String username;
    private String password;
    /**
     * A null or unregistered value is refused before conversion.
     */
    private String type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Routes the converted APILogInMsg to CasLoginBackend, whose login type is also "cas".
     */
    public String getLoginType() {
        return CasConstant.LOGIN_TYPE;
    }
}
