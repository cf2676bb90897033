/*
 * Which kind of account is logging in: a student or an external user.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

public enum AccountType {
    STUDENT,
    EXTERNAL_USER
}
