/*
 * Builds a dot-separated token from a fixed first segment, a payload encoded with URL-safe Base64
 * without padding or line wraps, and an empty last segment. It then checks that getJwtPayload
 * returns exactly the original JSON of the middle segment.
 */
package com.velsazo.mijnstucommapp.controller.screens.login.sso;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class JwtPayloadDecoderTest {

    @Test
    public void decodesTheUrlSafePayloadOfAnIdToken() {
        String payload = "{\"nonce\":\"n-?>1\",\"sub\":\"student\"}";
        String encoded = Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        assertEquals(payload, JwtPayloadDecoder.getJwtPayload("eyJhbGciOiJub25lIn0." + encoded + "."));
    }
}
