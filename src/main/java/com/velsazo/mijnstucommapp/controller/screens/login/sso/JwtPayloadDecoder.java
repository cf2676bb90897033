package com.velsazo.mijnstucommapp.controller.screens.login.sso;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Helper class to decode the payload of the jwt which is returned by the sso login flow.
 * This implementation is only minimal, it does not verify the token.
 */
class JwtPayloadDecoder {

    static String getJwtPayload(final String jwtToken) {
        String[] jwtParts = jwtToken.split("\\.");
        String payload = jwtParts[1];
        return decodeBase64(payload);
    }

    private static String decodeBase64(String data) {
        byte[] decodedBytes = Base64.decode(data, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
