// Plays the host platform's part, and no more: boots the stand-in host, registers the plug-in's
// interceptor, adapter and login backend, and runs one CAS login from the command line.
// Run: mvn -q compile exec:java -DSSO_URL=127.0.0.1@7006/tcp -Dexec.args="donghai ACCOUNT PASSWORD"
package org.fenlario.example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.util.List;

import org.fenlario.cas.CasInterceptor;
import org.fenlario.cas.CasLoginBackend;
import org.fenlario.cas.api.APILoginByCasAdapter;
import org.fenlario.cas.api.APILoginByCasMsg;
import org.fenlario.cas.api.APILoginByCasReply;
import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.identity.login.APILogInMsg;
import org.fenlario.header.identity.login.LoginAPIAdapter;
import org.fenlario.header.identity.login.LoginBackend;
import org.fenlario.header.identity.login.LoginContext;
import org.fenlario.header.identity.login.LoginSessionInfo;
import org.fenlario.iam2.entity.IAM2VirtualIDVO;

/**
 * Walks one request through the steps the host takes. CasInterceptor checks the CAS message, the
 * adapter turns it into a generic APILogInMsg, and the backend whose login type string equals that
 * message's login type gets a LoginContext built from it. Its completion then either prints a
 * session or ends the process.
 */
public class CasLoginExample {
    private static final ApiMessageInterceptor interceptor = new CasInterceptor();
    private static final LoginAPIAdapter adapter = new APILoginByCasAdapter();
    /**
     * With a single entry, a message whose login type is not this backend's makes the lookup in
     * main throw NoSuchElementException.
     */
    private static final List<LoginBackend> backends = List.of(new CasLoginBackend());

    public static void main(String[] args) throws Exception {
        // Runs first so that -D system properties given on the command line are in the annotated
        // static fields before any login reads them.
        Platform.loadGlobalProperties();
        // One virtual ID a line: name type uuid platform|project
        for (String line : Files.readAllLines(Paths.get("stubs/virtual-ids.txt"))) {
            // Splits on single spaces. A blank line, or one with fewer than four fields, throws
            // ArrayIndexOutOfBoundsException and stops the run before any login.
            String[] f = line.split(" ");
            IAM2VirtualIDVO vid = new IAM2VirtualIDVO();
            vid.setName(f[0]);
            vid.setType(f[1]);
            vid.setUuid(f[2]);
            // Only the exact word platform sets platform mode; any other fourth field, such as
            // project, sets false.
            vid.setPlatform("platform".equals(f[3]));
            // Stored so that the backend can match the login name against a persisted virtual ID.
            Q.persist(vid);
        }

        APILoginByCasMsg msg = new APILoginByCasMsg();
        // Missing arguments stay null, and a null type is then refused by the interceptor with a
        // detail reading type[null].
        msg.setType(args.length > 0 ? args[0] : null);
        msg.setUsername(args.length > 1 ? args[1] : null);
        msg.setPassword(args.length > 2 ? args[2] : null);
        try {
            interceptor.intercept(msg);
        } catch (ApiMessageInterceptionException e) {
            // exit ends the JVM, so a refused message never reaches the adapter.
            exit(e.getErrorCode());
        }

        APILogInMsg logIn = adapter.transferToAPILogInMsg(msg);
        // Matches on strings: LoginType.toString against the login type the adapter set, which is
        // cas. get throws if no backend matches.
        LoginBackend backend = backends.stream().filter(b -> b.getLoginType().toString().equals(logIn.getLoginType())).findFirst().get();
        LoginContext ctx = new LoginContext();
        ctx.setUsername(logIn.getUsername());
        ctx.setPassword(logIn.getPassword());
        // The properties carry the driver type copied from the CAS message. Without it the backend
        // fails with missing property of cas driver.
        ctx.setProperties(logIn.getProperties());
        backend.login(ctx, new ReturnValueCompletion<LoginSessionInfo>(null) {
            @Override
            public void success(LoginSessionInfo info) {
                SessionInventory session = new SessionInventory();
                session.setUuid(Platform.uuid());
                session.setAccountUuid(info.getAccountUuid());
                // The expiry is two hours ahead: 7,200,000 ms = 2 × 60 × 60 × 1000.
                session.setExpiredDate(new Timestamp(System.currentTimeMillis() + 7200000L));
                APILoginByCasReply reply = new APILoginByCasReply();
                reply.setInventory(session);
                // The reply is built only to print from it. The user UUID is the virtual ID's
                // UUID, as the backend tests expect (alice gives alice-vid).
                System.out.printf("logged in: session %s, account %s, expires %s, user %s%n", reply.getInventory().getUuid(),
                        reply.getInventory().getAccountUuid(), reply.getInventory().getExpiredDate(), info.getUserUuid());
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // A backend failure takes the same exit path as a refused message, with status 1.
                exit(errorCode);
            }
        });
    }

    /**
     * Prints the code and details, then calls System.exit(1), so it never returns to its caller.
     */
    private static void exit(ErrorCode errorCode) {
        System.out.printf("login refused: %s %s%n", errorCode.getCode(), errorCode.getDetails());
        System.exit(1);
    }
}
