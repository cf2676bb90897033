// Stand-in for the AltBeacon library (no registry serves it here): a beacon advertisement layout; the stand-in scans no radio.
package org.altbeacon.beacon;

public class BeaconParser {
    private String layout;

    public BeaconParser setBeaconLayout(String beaconLayout) {
        layout = beaconLayout;
        return this;
    }
}
