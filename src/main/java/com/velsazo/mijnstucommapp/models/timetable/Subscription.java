/*
 * Models a timetable subscription with an id, a name, enabled and removable flags, a lazily
 * created list of enabled timetable options and an optional array of child subscriptions. The add
 * and remove methods create the list on first use and return the stored list itself, so callers
 * see and can change that same list. equals and hashCode both cover every field, and each handles
 * the child array element by element.
 */
package com.velsazo.mijnstucommapp.models.timetable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Subscription implements Serializable {
    private String id;
    private String name;
    private boolean enabled;
    private boolean removable;
    /**
     * Null until the first add or remove call or the setter creates it, so the getter can return
     * null.
     */
    private ArrayList<TimetableOption> enabledTimetableOptions;
    /**
     * Null unless set; equals, hashCode and toString each handle a null array.
     */
    private Subscription[] childSubscriptions;

    /**
     * Leaves removable false and both the option list and the child array null.
     */
    public Subscription(String id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Appends without checking for duplicates and returns the stored list rather than a copy, so a
     * change through the result changes this subscription.
     */
    public List<TimetableOption> addEnabledTimetableOption(TimetableOption option) {
        if (enabledTimetableOptions == null) {
            enabledTimetableOptions = new ArrayList<>();
        }
        enabledTimetableOptions.add(option);
        return this.enabledTimetableOptions;
    }

    /**
     * Removes every option whose id equals the given option's id, going through the iterator so
     * removal during the loop is allowed; with no list yet it creates an empty one and returns it.
     * Each stored option's id must be non-null, as equals is called on it.
     */
    public List<TimetableOption> removeEnabledTimetableOption(TimetableOption option) {
        if (enabledTimetableOptions == null) {
            enabledTimetableOptions = new ArrayList<>();
        }
        for (Iterator<TimetableOption> iterator = enabledTimetableOptions.iterator(); iterator.hasNext(); ) {
            TimetableOption timetableOption = iterator.next();
            if (timetableOption.getId().equals(option.getId())) {
                iterator.remove();
            }
        }
        return this.enabledTimetableOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Subscription)) return false;
        Subscription that = (Subscription) o;
        // Compares all six fields; Arrays.equals compares the child arrays element by element,
        // calling each child's equals in turn.
        return isEnabled() == that.isEnabled() &&
                isRemovable() == that.isRemovable() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName()) &&
                Arrays.equals(getChildSubscriptions(), that.getChildSubscriptions()) &&
                Objects.equals(getEnabledTimetableOptions(), that.getEnabledTimetableOptions());
    }

    @Override
    public int hashCode() {
        // Objects.hash would hash the child array by identity, so the array is added separately
        // below through Arrays.hashCode to match the element-wise equals.
        int result = Objects.hash(getId(), getName(), isEnabled(), isRemovable(), getEnabledTimetableOptions());
        Subscription[] children = getChildSubscriptions();
        if (children == null) {
            children = new Subscription[0];
        }
        result = 31 * result + Arrays.hashCode(children);
        return result;
    }

    @Override
    public String toString() {
        // Example: name A with children B and C gives
        // Subscription{name='A'}'childSubscriptions.name = B'childSubscriptions.name = C.
        StringBuilder stringBuilder = new StringBuilder("Subscription{name='" + name + "'}");
        if (childSubscriptions == null) {
            stringBuilder.append("'").append("childSubscriptions == null");
        } else if (childSubscriptions.length == 0) {
            stringBuilder.append("'").append("childSubscriptions.length = 0");
        } else {
            for (Subscription child : childSubscriptions) {
                stringBuilder.append("'").append("childSubscriptions.name = ").append(child.getName());
            }
        }
        return stringBuilder.toString();
    }

    public Subscription() {
    }

    public Subscription[] getChildSubscriptions() {
        return this.childSubscriptions;
    }

    public ArrayList<TimetableOption> getEnabledTimetableOptions() {
        return this.enabledTimetableOptions;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isRemovable() {
        return this.removable;
    }

    public void setChildSubscriptions(Subscription[] childSubscriptions) {
        this.childSubscriptions = childSubscriptions;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabledTimetableOptions(ArrayList<TimetableOption> enabledTimetableOptions) {
        this.enabledTimetableOptions = enabledTimetableOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }
}
