package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.util.AttributeUtils;

/**
 * This class provides the some functions for the configuration provider classes.
 * Each module that extends this class can access the module specific configuration parameters.
 * These parameters can be use for retrieving information, such as the visibility of certain
 * properties.
 */
public abstract class BaseConfigProvider {
    /*
    This variable contains the module specific configuration parameters. These parameters can be
    retrieved by calling one of the function in the AttributeUtils.java class.
     */
    protected Module module;

    /*
    Contains a String that can be used with logging
     */
    protected String baseConfigTag = getClass().getSimpleName();

    /**
     * This constructor initializes the module that matches the name retrieved from
     * {@link BaseConfigProvider#getModuleName()}. If the module does not exist in the
     * Module array, {@link BaseConfigProvider#module} will contain a null-reference.
     */
    protected BaseConfigProvider() {
        // getModuleName() runs here, while the subclass is still being built, so it must return a
        // constant and never read subclass fields, which are not yet set at this point.
        initModule(ConfigHandler.getInstance());
    }

    /**
     * This constructor can be used to pass in a specific configHandler.
     *
     * @param configHandler Contains the values read from the config file.
     */
    protected BaseConfigProvider(ConfigHandler configHandler) {
        // A null handler is accepted. It leaves module null, and every lookup in this class then
        // falls back to its default.
        initModule(configHandler);
    }

    /**
     * This function uses the given ConfigHandler object to retrieve and initialize the module
     * that matches the name retrieved from {@link BaseConfigProvider#getModuleName()}.
     *
     * @param configHandler Contains the values read from the config file.
     */
    private void initModule(ConfigHandler configHandler) {
        // With no handler, module keeps its null default instead of failing construction.
        if (configHandler != null) {
            // The handler may return null when no module has this name. Every helper below checks
            // for that before reading attributes.
            module = configHandler.getModule(getModuleName());
        }
    }

    /**
     * This function is used by subclasses to activate or de-activate certain layouts, checkboxes or
     * features.
     * <p>
     * The visibility is determined by an Attribute in the {@link BaseConfigProvider#module}.
     * In the configuration if an Attribute with the given name is not found the visibility will be
     * set to false.
     *
     * @param attributeName Contains the name of the Attribute for which the visibility should be
     *                      retrieved.
     * @return The visibility of the attribute is returned associated with the given attributeName.
     * If the attribute is found, shouldBeVisible will be returned, else false will be returned.
     */
    boolean checkModuleAttributeVisibilityDefaultFalse(String attributeName) {
        // An empty or null name and a missing module both give the same answer as a missing
        // attribute: false.
        if (doesStringContainValue(attributeName) && module != null) {
            return AttributeUtils.getBooleanWithFalseDefault(module, attributeName);
        }
        return false;
    }

    /**
     * This function is used by subclasses to activate or de-activate certain layouts, checkboxes or
     * features.
     * <p>
     * The visibility is determined by an Attribute in the {@link BaseConfigProvider#module}.
     * In the configuration if an Attribute with the given name is not found the visibility will be
     * set to true.
     *
     * @param attributeName Contains the name of the Attribute for which the visibility should be
     *                      retrieved.
     * @return The visibility of the attribute is returned associated with the given attributeName.
     * If the attribute is found, shouldBeVisible will be returned, else true will be returned.
     */
    boolean checkModuleAttributeVisibilityDefaultTrue(String attributeName) {
        // The mirror of the false-default check. A missing module or an empty name counts as
        // enabled, so features built on this stay on when the config lacks them.
        if (doesStringContainValue(attributeName) && module != null) {
            return AttributeUtils.getBooleanWithTrueDefault(module, attributeName);
        }
        return true;
    }

    /**
     * This function can be used to check if a string contains a value.
     *
     * @param string the string to check
     * @return true if the string contains a value, false if it is null or empty.
     */
    boolean doesStringContainValue(String string) {
        // A string holding only whitespace counts as a value here.
        return string != null && !string.isEmpty();
    }

    /**
     * This function is used by subclasses to retrieve a attribute property form the
     * given module as String.
     *
     * @param attributeName Contains the name of the Attribute for which the value should be
     *                      retrieved.
     * @param activeModule  The module that contains the Attribute.
     * @return The value of the attribute associated with the given attributeName. An empty String
     * is returned if the attributeName is empty or the module is null.
     */
    String getStringOfModuleAttributeWithVisibilityCheck(String attributeName, Module activeModule) {
        // Unlike the visibility checks, this takes the module as a parameter rather than reading
        // the field. An empty name or a null module gives "", never null.
        if (doesStringContainValue(attributeName) && activeModule != null) {
            return AttributeUtils.getValueWithVisibility(activeModule, attributeName);
        }
        return "";
    }

    /**
     * This function can be used to retrieve the name of the module that is related to the subclass.
     *
     * @return The name as String is returned.
     */
    protected abstract String getModuleName();
}
