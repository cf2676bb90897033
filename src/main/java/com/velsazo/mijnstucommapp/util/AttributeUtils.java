/*
 * Reads typed values from the attribute map of a Module and turns absent, null or badly typed
 * entries into a fixed fallback instead of an exception. Each reader runs the same guard chain
 * (module, then map, then key) and casts the stored Object to String. A failed cast or parse is
 * sent to CrashReporter, and the reader then returns its fallback.
 */
package com.velsazo.mijnstucommapp.util;

import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.Map;

/**
 * Utils for reading the attributes of a module
 */
public class AttributeUtils {

    /**
     * Only the exact lowercase string "true" gives true. "TRUE", "yes", a null value, a null
     * module, a null map or an absent key all give false.
     */
    public static boolean getBooleanWithFalseDefault(Module module, String key) {
        if (module != null) {
            Map<String, Object> attributes = module.getAttributes();
            if (attributes != null) {
                if (attributes.containsKey(key)) {
                    Object valueAsObject = attributes.get(key);
                    try {
                        String valueAsString = (String) valueAsObject;
                        if (valueAsString != null) {
                            return valueAsString.equals("true");
                        }
                    } catch (Exception e) {
                        // A non-String value such as a Boolean lands here through
                        // ClassCastException, is logged, and then falls through to the final
                        // false.
                        CrashReporter.logError("AttributeUtils_getBooleanWithVisibilityAndFalseCheck(Module " + module.getName() + " String " + key, new Throwable(e));
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * If attribute is not present or has no value, return true
     */
    public static boolean getBooleanWithTrueDefault(Module module, String key) {
        if (module != null) {
            Map<String, Object> attributes = module.getAttributes();
            if (attributes != null) {
                if (attributes.containsKey(key)) {
                    Object valueAsObject = attributes.get(key);
                    try {
                        String valueAsString = (String) valueAsObject;
                        if (valueAsString != null) {
                            // Matching is exact, so a present "false" or "1" still gives false.
                            return valueAsString.equals("true");
                        }
                        // A key that is present but holds null counts as true, the same as an
                        // absent key.
                        return true;
                    } catch (Exception e) {
                        CrashReporter.logError("AttributeUtils_getBooleanWithVisibilityAndTrueCheck(Module " + module.getName() + " String " + key, new Throwable(e));
                    }
                } else {
                    return true;
                }
            }
        }
        // Reached for a null module, a null map or a non-String value, so those cases give false
        // rather than the true used for a missing key.
        return false;
    }

    public static int getIntegerWithVisibility(Module optionalModule, String key) {
        if (optionalModule != null) {
            Map<String, Object> attributes = optionalModule.getAttributes();
            if (attributes != null && (attributes.containsKey(key))) {
                Object toInteger = attributes.get(key);
                if (toInteger != null) {
                    try {
                        // Only plain decimal text parses: "42" gives 42, while "4.2", " 42" or a
                        // non-String value are logged and end in the 0 below, which matches a
                        // stored "0".
                        return Integer.parseInt((String) toInteger);
                    } catch (NumberFormatException | NullPointerException | ClassCastException e) {
                        CrashReporter.logError("AttributeUtils_getIntegerWithVisibilityCheck, module: " + optionalModule + ", attributeName: " + key, new Throwable(e));
                    }
                }
            }
        }
        return 0;
    }

    public static String getValueWithVisibility(Module optionalModule, String key) {
        if (optionalModule != null) {
            Map<String, Object> attributes = optionalModule.getAttributes();
            if (attributes != null && attributes.containsKey(key)) {
                try {
                    String stringValue = (String) attributes.get(key);
                    if (stringValue != null) {
                        return stringValue;
                    }
                } catch (Exception e) {
                    CrashReporter.logError("AttributeUtilsgetValueWithVisibilityCheck(Module " + optionalModule.getName() + " String " + key, new Throwable(e));
                }
            }
        }
        // The same empty string comes back for a null module, a missing key, a null value or a
        // non-String value.
        return "";
    }
}
