package com.velsazo.mijnstucommapp.models.authentication;

/**
 * Plain accessors rather than Lombok, because a Kotlin caller (DemoCredentialsProvider) sets them.
 */
public class Credentials {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
