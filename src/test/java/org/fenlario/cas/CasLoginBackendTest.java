/*
 * Runs CasLoginBackend against a local SSO server started from an accounts file. boot starts the
 * server, points the static SSO address at it and persists three virtual IDs through Q. Each test
 * logs in through the login helper, which turns the completion's outcome into a return value. The
 * cases cover a CAS virtual ID in platform and in project mode, a user whose ID has another type,
 * SSO refusals and an unreachable server, and a missing or unknown driver type.
 */
package org.fenlario.cas;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.HashMap;

import org.fenlario.cas.driver.donghai.DongHaiCasGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.identity.login.LoginContext;
import org.fenlario.header.identity.login.LoginSessionInfo;
import org.fenlario.iam2.entity.IAM2VirtualIDVO;
import org.junit.BeforeClass;
import org.junit.Test;

import sso.SsoServer;

public class CasLoginBackendTest {
    private static String ssoUrl;

    @BeforeClass
    public static void boot() throws Exception {
        Platform.loadGlobalProperties();
        // The server's port goes into host@port/tcp form in the static SSO_URL the backend reads.
        ssoUrl = "127.0.0.1@" + SsoServer.startInBackground(Paths.get("stubs/sso-accounts.txt")).getPort() + "/tcp";
        DongHaiCasGlobalProperty.SSO_URL = ssoUrl;
        persist("alice", "cas", "alice-vid", true);
        persist("bob", "cas", "bob-vid", false);
        // carol's virtual ID has type ldap, so it serves as the case of a name with no CAS virtual
        // ID.
        persist("carol", "ldap", "carol-vid", true);
    }

    private static void persist(String name, String type, String uuid, boolean platform) {
        IAM2VirtualIDVO vo = new IAM2VirtualIDVO();
        vo.setName(name);
        vo.setType(type);
        vo.setUuid(uuid);
        vo.setPlatform(platform);
        Q.persist(vo);
    }

    /**
     * Logs in as the host does; answers the LoginSessionInfo, or the ErrorCode of a failure.
     */
    private static Object login(String driverType, String username, String password) {
        LoginContext ctx = new LoginContext();
        ctx.setUsername(username);
        ctx.setPassword(password);
        ctx.setProperties(new HashMap<>());
        // A null driverType leaves the property out, which gives the missing-property failure.
        if (driverType != null) {
            ctx.getProperties().put(CasConstant.DRIVER_TYPE, driverType);
        }
        // The one-slot array lets the anonymous completion hand its outcome out. It is read as
        // soon as login returns, so a backend that completed later would leave null here.
        Object[] result = new Object[1];
        new CasLoginBackend().login(ctx, new ReturnValueCompletion<LoginSessionInfo>(null) {
            @Override
            public void success(LoginSessionInfo info) {
                result[0] = info;
            }

            @Override
            public void fail(ErrorCode errorCode) {
                result[0] = errorCode;
            }
        });
        return result[0];
    }

    private static String errorCode(String username, String password) {
        // The cast throws ClassCastException, failing the test, if the login succeeded instead.
        return ((ErrorCode) login("donghai", username, password)).getCode();
    }

    @Test
    public void logsInWithCasVirtualID() {
        LoginSessionInfo platform = (LoginSessionInfo) login("donghai", "alice", "alice-pass");
        assertEquals("alice-vid", platform.getUserUuid());
        assertEquals("36c27e8ff05c4780bf6d2fa65700f22e", platform.getAccountUuid());

        // bob's ID is persisted with platform false, so this is the project-mode case, with its
        // own account UUID.
        LoginSessionInfo project = (LoginSessionInfo) login("donghai", "bob", "bob-pass");
        assertEquals("bob-vid", project.getUserUuid());
        assertEquals("2dce5dc485554d21a3796500c1db007a", project.getAccountUuid());
    }

    @Test
    public void refusesUserWithoutCasVirtualID() {
        ErrorCode err = (ErrorCode) login("donghai", "carol", "carol-pass");
        assertEquals("wrong virtual ID[name:carol], not existing or wrong password", err.getDetails());
    }

    @Test
    public void refusesWhatTheSsoRefuses() throws Exception {
        assertEquals("DONGHAI.1008", errorCode("alice", "wrong"));
        assertEquals("DONGHAI.1007", errorCode("nobody", "alice-pass"));
        assertEquals("DONGHAI.1005", errorCode("admin", "alice-pass"));
        assertEquals("DONGHAI.1004", errorCode("alice", ""));

        // Binding port 0 takes a free port, and closing it at the end of the try leaves an address
        // nothing listens on. The backend reports that as DONGHAI.1006.
        try (ServerSocket closed = new ServerSocket(0)) {
            DongHaiCasGlobalProperty.SSO_URL = "127.0.0.1@" + closed.getLocalPort() + "/tcp";
        }
        try {
            assertEquals("DONGHAI.1006", errorCode("alice", "alice-pass"));
        } finally {
            // SSO_URL is static and shared by all tests, so it is put back even when the assertion
            // fails.
            DongHaiCasGlobalProperty.SSO_URL = ssoUrl;
        }
    }

    @Test
    public void failsWithoutSupportedDriverType() {
        assertEquals("missing property of cas driver", ((ErrorCode) login(null, "alice", "alice-pass")).getDetails());
        assertEquals("Unsupported cas driver: nosuch", ((ErrorCode) login("nosuch", "alice", "alice-pass")).getDetails());
    }
}
