package com.velsazo.mijnstucommapp.controller.screens.login;

/**
 * This enum specifies the used method to retreive authentication elements.
 */
public enum LoginType {
    /**
     * Inloggen met gebruikersnaam en wachtwoord
     */
    LDAP,
    /**
     * Inloggen via Surfconext
     */
    SURFCONEXT,
    /**
     * Inloggen via MSAL
     */
    MSAL,
    /**
     * Demo-inlog
     */
    DEMO,

}
