// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.identity.login;

import org.fenlario.header.message.APIMessage;

public interface LoginAPIAdapter {
    Class getMessageClass();

    APILogInMsg transferToAPILogInMsg(APIMessage msg);
}
