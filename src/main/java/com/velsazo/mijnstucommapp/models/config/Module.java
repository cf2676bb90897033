/*
 * Describes one configurable module as a tree node: a name, a count, a class name, visibility
 * entries, icon and color strings, an ordering, free-form attributes and optional child modules.
 * getModule searches only the direct children, so reaching a deeper node means chaining calls. The
 * second constructor builds a named group around an existing child array.
 */
package com.velsazo.mijnstucommapp.models.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Module implements Serializable {

    private String name;

    private int count;

    /**
     * Gson reads this from the JSON key class, which cannot be a Java field name.
     */
    @SerializedName("class")
    private String className;

    /**
     * Final and without a setter, so callers change visibility only through the list that
     * getVisibility returns, which is this same instance.
     */
    private final ArrayList<String> visibility = new ArrayList<>();

    private Module[] modules;

    /**
     * Starts as an empty map, but setAttributes can replace it with any map, null included.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private String icon;

    private String colorBackground;

    private String colorIcon;

    private int ordering;

    /**
     * Gson uses a no-argument constructor when one exists, so the visibility and attributes
     * initializers run during parsing.
     */
    public Module() {
    }

    public Module(String name, Module[] modules) {
        this.name = name;
        this.modules = modules;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getClassName() {
        return className;
    }

    public String getColorBackground() {
        return colorBackground;
    }

    public String getColorIcon() {
        return colorIcon;
    }

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public Module getModule(String name) {
        // Null or empty children lead straight to null; otherwise the first direct child with an
        // equal name wins, and a child with a null name throws on equals.
        if (modules != null && modules.length > 0) {
            for (Module module : modules) {
                if (module.getName().equals(name)) {
                    return module;
                }
            }
        }
        return null;
    }

    public Module[] getModules() {
        return this.modules;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdering() {
        return ordering;
    }

    public ArrayList<String> getVisibility() {
        return visibility;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setColorBackground(String colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setColorIcon(String colorIcon) {
        this.colorIcon = colorIcon;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModules(Module[] modules) {
        this.modules = modules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return "Module(name=" + getName() + ", icon=" + getIcon() + ", count=" + getCount() + ", className=" + getClassName() + ", visibility=" + getVisibility() + ", modules=" + Arrays.deepToString(getModules()) + ", attributes=" + getAttributes() + ", colorBackground=" + getColorBackground() + ", colorIcon=" + getColorIcon() + ", ordering=" + getOrdering() + ")";
    }
}
