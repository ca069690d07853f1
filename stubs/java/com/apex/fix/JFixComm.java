// Small working replacement of the FIX client library, written from DonghaiCasDriver's calls.
// Wire format, one UTF-8 line each way: the request is the function id then the items, the reply
// the record's items (an empty line for no record), tab-separated, each "tag=value".
package com.apex.fix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class JFixComm {
    private Socket socket;
    private StringBuilder request;
    private Map<String, String> record;

    /**
     * Connects to url, of the form host@port/tcp; false when nothing accepts the connection.
     */
    public boolean login(String url, String user, String password) {
        int at = url.indexOf('@');
        int slash = url.indexOf('/', at);
        try {
            socket = new Socket(url.substring(0, at), Integer.parseInt(url.substring(at + 1, slash < 0 ? url.length() : slash)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void createHead(long functionId) {
        request = new StringBuilder().append(functionId);
        record = null;
    }

    public void setItem(long tag, String value) {
        request.append('\t').append(tag).append('=').append(value);
    }

    /**
     * The first call sends the request and reads the reply: true when it holds a record.
     */
    public boolean more() throws IOException {
        if (record != null) {
            return false;
        }
        PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        out.println(request);
        String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
        record = new HashMap<>();
        for (String item : line == null ? new String[0] : line.split("\t")) {
            int eq = item.indexOf('=');
            if (eq > 0) {
                record.put(item.substring(0, eq), item.substring(eq + 1));
            }
        }
        return !record.isEmpty();
    }

    public String getItem(long tag) {
        return record.get(String.valueOf(tag));
    }

    public long getLong(long tag) {
        return Long.parseLong(getItem(tag));
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
