/*
 * Error codes for Donghai SSO login failures, each rendered as a prefixed string.
 */
package org.fenlario.cas.driver.donghai;

public enum DonghaiErrors {
    USER_PASSWORD_INVALIDATION(1001),
    GET_SESSION_ERROR(1002),
    CONNECTION_AUTHENTICATION_ERROR(1003),
    USERNAME_OR_PASSWORD_IS_NULL(1004),
    NO_PERMISSION_TO_LOGIN(1005),
    USER_AUTHENTICATION_UNKNOWN_EXCEPTION(1006),
    USER_DOES_NOT_EXIST(1007),
    USER_AUTHENTICATION_PASSWORD_ERROR(1008),
    TOKEN_EXCEPTION(1009);

    private String code;

    DonghaiErrors(int code) {
        // For example, TOKEN_EXCEPTION(1009) stores "DONGHAI.1009", and toString returns that
        // instead of the constant name.
        this.code = String.format("DONGHAI.%s", code);
    }

    @Override
    public String toString() {
        return code;
    }
}
