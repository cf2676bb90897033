// Stand-in for MPAndroidChart's Legend (not served): only the member the app calls; the stand-in
// chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
