// Plain stand-in for the Donghai SSO sign-in server: answers the session (602030), token (602031)
// and token check (602032) requests in JFixComm's wire format, from an accounts file with one
// "account password uid" a line. Run: java -cp target/classes sso.SsoServer PORT ACCOUNTS_FILE
package sso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SsoServer {
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, String> sessionUids = new HashMap<>();
    private final Map<String, String> tokenUids = new HashMap<>();
    private final ServerSocket serverSocket;

    public SsoServer(int port, Path accountsFile) throws IOException, NoSuchAlgorithmException {
        for (String line : Files.readAllLines(accountsFile)) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 3) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(f[1].getBytes(StandardCharsets.UTF_8));
                accounts.put(f[0], new String[]{String.format("%032x", new BigInteger(1, md5)), f[2]});
            }
        }
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws Exception {
        SsoServer server = new SsoServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("SSO stand-in listening on 127.0.0.1@" + server.getPort() + "/tcp");
        server.serve();
    }

    /**
     * Starts a server on a free port in a background thread, for the tests.
     */
    public static SsoServer startInBackground(Path accountsFile) throws Exception {
        SsoServer server = new SsoServer(0, accountsFile);
        Thread thread = new Thread(server::serve, "sso-stand-in");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void serve() {
        while (true) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    out.println(answer(line.split("\t")));
                }
            } catch (IOException e) {
                System.err.println("SSO stand-in: " + e.getMessage());
            }
        }
    }

    private String answer(String[] request) {
        Map<String, String> items = new HashMap<>();
        for (int i = 1; i < request.length; i++) {
            String[] item = request[i].split("=", 2);
            items.put(item[0], item.length > 1 ? item[1] : "");
        }
        switch (request[0]) {
            case "602030": {
                String[] account = accounts.get(items.get("2007"));
                if (account == null) {
                    return "";
                }
                if (!account[0].equals(items.get("2015"))) {
                    return "507=-10989";
                }
                String sessionId = UUID.randomUUID().toString();
                sessionUids.put(sessionId, account[1]);
                return "507=1\t2002=" + account[1] + "\t2041=" + sessionId;
            }
            case "602031": {
                String uid = sessionUids.get(items.get("2041"));
                if (uid == null) {
                    return "507=-1";
                }
                String token = UUID.randomUUID().toString();
                tokenUids.put(token, uid);
                return "507=1\t2031=" + token;
            }
            case "602032": {
                String uid = tokenUids.get(items.get("2031"));
                return uid == null ? "507=-1" : "507=1\t2002=" + uid;
            }
            default:
                return "";
        }
    }
}
