// Stand-in for the AltBeacon library (no registry serves it here): monitors regions for a notifier through the BeaconManager.
package org.altbeacon.beacon.startup;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

import java.util.List;

public class RegionBootstrap {
    private final BootstrapNotifier application;
    private final BeaconManager beaconManager;

    public RegionBootstrap(BootstrapNotifier application, List<Region> regions) {
        this.application = application;
        beaconManager = BeaconManager.getInstanceForApplication(application.getApplicationContext());
        for (Region region : regions) {
            addRegion(region);
        }
    }

    public void addRegion(Region region) {
        beaconManager.startMonitoring(region, application);
    }

    public void removeRegion(Region region) {
        beaconManager.stopMonitoring(region);
    }
}
