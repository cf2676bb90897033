/*
 * Logs in through AuthRepository against the StubServer on port 8765 and checks one success and
 * one 401 failure. awaitResponse turns the repository's LiveData into a plain result: it observes
 * until a RESPONSE state arrives while it lets the network answer and delivers main-looper posts.
 */
package com.velsazo.mijnstucommapp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.authentication.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Logs in through the real repository, network clients and interceptors against the stand-in
 * backend on the loopback address, where the app's string resources point the clients.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The repository's clients call port 8765, so the server has to be running before each
        // login.
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the request has answered. */
    private static <T> Resource<T> awaitResponse(MutableLiveData<Resource<T>> liveData) throws InterruptedException {
        // A one-element array, because the observer lambda cannot assign a local variable.
        final Resource<?>[] response = new Resource<?>[1];
        liveData.observeForever(resource -> {
            // Other states, such as loading, are skipped; only the final RESPONSE is kept.
            if (resource.state == ResourceStatus.RESPONSE) {
                response[0] = resource;
            }
        });
        // At most 200 rounds of 50 ms, about 10 seconds: the sleep gives the network thread time,
        // and idling the main looper delivers the result to the observer.
        for (int i = 0; i < 200 && response[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Running out of rounds fails the test here instead of returning null.
        assertNotNull("no response from the server", response[0]);
        @SuppressWarnings("unchecked")
        Resource<T> result = (Resource<T>) response[0];
        return result;
    }

    @Test
    public void loginStudentFetchesAnAccessToken() throws Exception {
        Resource<Login> result = awaitResponse(new AuthRepository().loginStudent("student", "welcome01"));

        assertNull(result.getError());
        assertTrue(result.isSuccess());
        assertFalse(result.getData().getAccessToken().isEmpty());
    }

    @Test
    public void loginWithAWrongPasswordReportsTheHttpError() throws Exception {
        Resource<Login> result = awaitResponse(new AuthRepository().loginStudent("student", "wrong"));

        assertTrue(result.isError());
        // The server turns down a wrong password with 401, which the Resource's error carries as
        // its code.
        assertEquals(401, result.getError().getCode());
    }
}
