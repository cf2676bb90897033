/*
 * Sets up the app-wide AltBeacon manager to parse one beacon layout, and keeps a RegionBootstrap
 * in step with a list of regions supplied by the caller. The constructor replaces any existing
 * parsers, turns on verbose library logging and starts the bootstrap with no regions, so nothing
 * is monitored until updateRegions is called. Region state events go to the BootstrapNotifier
 * given to the constructor. The BeaconConsumer methods only route service binding through the
 * application context.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.velsazo.mijnstucommapp.VelsaZoApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.logging.LogManager;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

public class BeaconRegionManager implements BeaconConsumer, Serializable {

    private final transient RegionBootstrap regionBootstrap;
    private transient List<Region> regions = new ArrayList<>();

    public BeaconRegionManager(BootstrapNotifier callback) {
        final BeaconManager beaconManager = BeaconManager.getInstanceForApplication(getApplicationContext());
        // Clearing first leaves the layout below as the only parser, whatever the shared manager
        // held before.
        beaconManager.getBeaconParsers().clear();
        final List<BeaconParser> parsers = beaconManager.getBeaconParsers();
        parsers.add(new BeaconParser().setBeaconLayout(
                "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        LogManager.setVerboseLoggingEnabled(true);
        // Starts with no regions; updateRegions adds and removes them later.
        regionBootstrap = new RegionBootstrap(callback, new ArrayList<>());
    }

    @Override
    public Context getApplicationContext() {
        return VelsaZoApplication.getAppContext();
    }

    @Override
    public void onBeaconServiceConnect() {
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        getApplicationContext().unbindService(connection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int i) {
        return getApplicationContext().bindService(intent, connection, i);
    }

    /**
     * Applies only the difference between the held list and the new one, using Region.equals.
     * Regions missing from newRegions stop being monitored and regions not yet held start being
     * monitored. An empty list stops them all, and a null list throws.
     */
    public void updateRegions(List<Region> newRegions) {
        // clear removed regions
        for (Region oldRegion : regions) {
            if (!newRegions.contains(oldRegion))
                regionBootstrap.removeRegion(oldRegion);
        }

        for (Region region : newRegions) {
            if (!regions.contains(region))
                regionBootstrap.addRegion(region);
        }

        // Keeps the caller's list object itself as the baseline for the next diff.
        regions = newRegions;
    }
}
