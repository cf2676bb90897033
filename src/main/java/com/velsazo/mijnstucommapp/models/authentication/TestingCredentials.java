package com.velsazo.mijnstucommapp.models.authentication;

import lombok.Getter;
import lombok.Setter;

/**
 * Credentials of an environment's test account. An access token makes the login form unneeded.
 */
@Getter
@Setter
public class TestingCredentials {
    private String username;
    private String password;
    private String accesstoken;

    public boolean isLoginNeeded() {
        return accesstoken == null || accesstoken.isEmpty();
    }
}
