package com.velsazo.mijnstucommapp.controller.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** For tests of screens' rules against the stand-in backend: the device online, and a LiveData's answer. */
public final class Backend {

    private Backend() {
    }

    /** Wi-Fi is up, as the connectivity broadcast tells the app. */
    public static void online() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The monitor is a process-wide singleton: made by an earlier test, it listens on that
        // test's application, so it is told here too.
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(true);
    }

    /** Observes the LiveData, idling the main looper while the network answers, until its latest value is done. */
    public static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T last = values.isEmpty() ? null : values.get(values.size() - 1);
            if (last != null && done.test(last)) return last;
            Thread.sleep(25);
        }
        throw new AssertionError("No answer: " + values);
    }
}
