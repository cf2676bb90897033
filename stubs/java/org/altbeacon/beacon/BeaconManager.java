// Stand-in for the AltBeacon library (no registry serves it here). There is no Bluetooth scan: a test
// or the start reports a beacon coming into range or leaving it (beaconInRange), and every monitored
// region it matches is reported to its notifier on the main thread, as the library's monitoring would.
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.altbeacon.beacon.startup.BootstrapNotifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeaconManager {
    private static BeaconManager instance;

    private final List<BeaconParser> beaconParsers = new ArrayList<>();
    private final Map<Region, BootstrapNotifier> monitored = new LinkedHashMap<>();
    private final List<Identifier[]> beaconsInRange = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    /** Called by RegionBootstrap: a region that a beacon in range matches is entered at once. */
    public void startMonitoring(Region region, BootstrapNotifier notifier) {
        monitored.put(region, notifier);
        for (Identifier[] beacon : beaconsInRange) {
            if (region.matches(beacon[0], beacon[1], beacon[2])) {
                report(notifier, region, MonitorNotifier.INSIDE);
                return;
            }
        }
    }

    public void stopMonitoring(Region region) {
        monitored.remove(region);
    }

    /** Stand-in only: a beacon with these identifiers came into range (true) or left it (false). */
    public void beaconInRange(Identifier id1, Identifier id2, Identifier id3, boolean inRange) {
        beaconsInRange.removeIf(b -> b[0].equals(id1) && b[1].equals(id2) && b[2].equals(id3));
        if (inRange) {
            beaconsInRange.add(new Identifier[]{id1, id2, id3});
        }
        for (Map.Entry<Region, BootstrapNotifier> entry : new ArrayList<>(monitored.entrySet())) {
            if (entry.getKey().matches(id1, id2, id3)) {
                report(entry.getValue(), entry.getKey(), inRange ? MonitorNotifier.INSIDE : MonitorNotifier.OUTSIDE);
            }
        }
    }

    private void report(BootstrapNotifier notifier, Region region, int state) {
        mainThread.post(() -> {
            if (state == MonitorNotifier.INSIDE) {
                notifier.didEnterRegion(region);
            } else {
                notifier.didExitRegion(region);
            }
            notifier.didDetermineStateForRegion(state, region);
        });
    }
}
