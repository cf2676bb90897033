// Stand-in for MPAndroidChart's Description (not served): the type of PieChart.setDescription.
package com.github.mikephil.charting.components;

public class Description {
}
