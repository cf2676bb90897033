/*
 * Holds one snapshot of dashboard content: news, results and timetable events, plus the boxes to
 * show. Boxes are ordered by their enum sort order, and equality compares all four lists by
 * content.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import androidx.core.util.ObjectsCompat;

import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DashboardInfo
{
    public final List<News> news = new ArrayList<>();
    public final List<Result> results = new ArrayList<>();
    public final List<TimetableEvent> timetableEvents = new ArrayList<>();
    /**
     * Only this list comes from outside; the three content lists start empty and are filled
     * through their public fields.
     */
    public final List<DashboardInfoBox> infoBoxes;

    public DashboardInfo(List<DashboardInfoBox> infoBoxes)
    {
        this.infoBoxes = infoBoxes;
    }

    /**
     * Sorts the list in place and returns the same list; it needs infoBoxes to be non-null. The
     * order comes from DashboardInfoBox.getSortOrder, which fromModule can overwrite. For example,
     * NEWS with module ordering 1 sorts before RESULTS at 2.
     */
    public List<DashboardInfoBox> getSortedBoxes() {
        // Because sorting changes the stored order, a later equals against another instance can
        // change result, since list equality depends on order.
        Collections.sort(infoBoxes, (a, b) -> a.getSortOrder().compareTo(b.getSortOrder()));
        return infoBoxes;
    }

    public boolean isNewsEmpty() {
        return news.isEmpty();
    }

    public boolean isResultsEmpty() {
        return results.isEmpty();
    }

    public boolean isTimetableEmpty() {
        return timetableEvents.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || DashboardInfo.class != o.getClass()) {
            return false;
        }

        DashboardInfo info = (DashboardInfo) o;
        // Compares by list contents in order, so two separately loaded snapshots with the same
        // items count as equal.
        return ObjectsCompat.equals(this.news, info.news) &&
                ObjectsCompat.equals(this.results, info.results) &&
                ObjectsCompat.equals(this.timetableEvents, info.timetableEvents) &&
                ObjectsCompat.equals(this.infoBoxes, info.infoBoxes);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        return Arrays.hashCode(new Object[] {
                this.news, this.results, this.timetableEvents, this.infoBoxes
        });
    }
}
