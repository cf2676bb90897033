package com.velsazo.mijnstucommapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.DashboardRepository;
import com.velsazo.mijnstucommapp.repository.NewsRepository;
import com.velsazo.mijnstucommapp.repository.ResultRepository;
import com.velsazo.mijnstucommapp.repository.StudentCardRepository;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * The application of every test (robolectric.properties): each test's app starts as a new process
 * would, without the singletons that an earlier test's app left in static fields, on a device
 * that is online over Wi-Fi (the system's sticky connectivity broadcast, which the app listens to).
 */
public class FreshProcessApplication extends VelsaZoApplication {

    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[] {SharedPreferencesLocalStorage.class, FileLocalStorage.class, NetworkManager.class,
                ConfigHandler.class, NetworkMonitor.class, DashboardRepository.class, NewsRepository.class,
                ResultRepository.class, TimetableRepository.class, StudentCardRepository.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }
}
