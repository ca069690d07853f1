// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.identity.login;

import java.util.Map;

public class LoginContext {
    private String username;
    private String password;
    private Map<String, Object> properties;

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

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
