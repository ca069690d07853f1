// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.identity.login;

import java.util.List;

import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.identity.LoginType;

public interface LoginBackend {
    LoginType getLoginType();

    void login(LoginContext loginContext, ReturnValueCompletion<LoginSessionInfo> completion);

    boolean authenticate(String username, String password);

    String getUserIdByName(String username);

    void collectUserInfoIntoContext(LoginContext loginContext);

    List<AdditionalAuthFeature> getRequiredAdditionalAuthFeature();
}
