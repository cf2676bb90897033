/*
 * Pairs each environment constant with a code string, and getCodes collects those codes.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import java.util.ArrayList;
import java.util.List;

/**
 * getCodes keeps declaration order: test, acceptatie, productie.
 */
public enum Environment {
    TEST("test"),
    ACCEPTANCE("acceptatie"),
    PRODUCTION("productie");

    private final String code;

    Environment(String code) {
        this.code = code;
    }

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls.
     */
    public static List<String> getCodes() {
        List<String> codes = new ArrayList<>();

        for (Environment environment : Environment.values()) {
            codes.add(environment.code);
        }

        return codes;
    }
}
