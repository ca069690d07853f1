/*
 * Checks that APILoginByCasAdapter copies the credentials across, sets the login type to cas, and
 * stores the message's driver type under the literal property key CAS.DRIVER.TYPE. The backend
 * takes the driver type from the properties.
 */
package org.fenlario.cas.api;

import static org.junit.Assert.assertEquals;

import org.fenlario.header.identity.login.APILogInMsg;
import org.junit.Test;

public class APILoginByCasAdapterTest {
    @Test
    public void carriesCredentialsLoginTypeAndDriverType() {
        APILoginByCasMsg casMsg = new APILoginByCasMsg();
        casMsg.setType("donghai");
        casMsg.setUsername("alice");
        casMsg.setPassword("alice-pass");

        APILogInMsg msg = new APILoginByCasAdapter().transferToAPILogInMsg(casMsg);

        assertEquals("alice", msg.getUsername());
        assertEquals("alice-pass", msg.getPassword());
        assertEquals("cas", msg.getLoginType());
        assertEquals("donghai", msg.getProperties().get("CAS.DRIVER.TYPE"));
    }
}
