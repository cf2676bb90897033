/*
 * Wraps Android resource lookups through BaseUtils.getResources so that a missing resource never
 * throws to the caller. Each getter catches Resources.NotFoundException, reports it to
 * CrashReporter and returns a neutral default: false, 0, null, an empty array or an empty string.
 * Drawables can be fetched by id, by name through getIdentifier, or as an id array from a typed
 * array resource. The SDK level decides between the platform and compat APIs for colors and
 * drawables.
 */
package com.velsazo.mijnstucommapp.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

public class ResourcesUtils extends BaseUtils {

    public static boolean getBoolean(int booleanId) {
        try {
            return BaseUtils.getResources().getBoolean(booleanId);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getBoolean() - resource not found for booleanId: " + booleanId,
                    new Throwable(nfe));
        }

        return false;
    }

    public static int getColor(int colorId) {
        // If the lookup fails, 0 is returned, which as an ARGB color is fully transparent.
        int colorInt = 0;

        try {
            // API 23 added getColor(int, Theme); passing a null theme gives the same un-themed
            // lookup as the older call used below API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                colorInt = BaseUtils.getResources().getColor(colorId, null);
            } else {
                colorInt = BaseUtils.getResources().getColor(colorId);
            }
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getColor() - resource not found for colorId: " + colorId,
                    new Throwable(nfe));
        }

        return colorInt;
    }

    public static int getDimensionPixelSize(int dimenId) {
        try {
            // getDimension returns a float that the cast truncates, so 10.7 px becomes 10.
            return (int) BaseUtils.getResources().getDimension(dimenId);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getDimensInt() - resource not found for dimensId: " + dimenId,
                    new Throwable(nfe));
        }
        return 0;
    }

    public static Drawable getDrawable(int imgRes) {
        // Id 0 is what getIdentifier returns for an unknown name, so getDrawableByName with a
        // missing name ends here, is reported and yields null.
        if (imgRes == 0) {
            CrashReporter.logError("resourcesUtils_getDrawable() - resource imgRes == 0",
                    new NullPointerException());

            return null;
        }

        Drawable drawable = null;
        try {
            // Above API 19 ResourcesCompat loads the drawable; on API 19 and lower
            // AppCompatResources loads it through the context.
            if (Build.VERSION.SDK_INT > 19) {
                drawable = ResourcesCompat.getDrawable(BaseUtils.getResources(), imgRes, null);
            } else {
                drawable = AppCompatResources.getDrawable(BaseUtils.getContext(), imgRes);
            }
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getDrawable() - resource not found for imgRes: " + imgRes,
                    new Throwable(nfe));
        }
        return drawable;
    }

    public static Drawable getDrawableByName(String s) {
        return ResourcesUtils.getDrawable(getDrawableId(s));
    }

    public static int[] getDrawableIdArray(int resourceArrayId) {
        try {
            TypedArray ta = BaseUtils.getResources().obtainTypedArray(resourceArrayId);
            int[] resIds = new int[ta.length()];
            for (int i = 0; i < resIds.length; i++) {
                // Entries that are not resource references become -1, so the result can mix valid
                // ids with -1.
                resIds[i] = ta.getResourceId(i, -1);
            }
            // The TypedArray is recycled once all ids have been copied out.
            ta.recycle();
            return resIds;
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getDrawableIdArray() - resource not found for array: " + resourceArrayId,
                    new Throwable(nfe));
        }
        return new int[0];
    }

    public static int getDrawableId(String identifier) {
        try {
            // getIdentifier signals an unknown name by returning 0 rather than throwing, so a
            // missing drawable yields 0 without any report.
            return BaseUtils.getResources().getIdentifier(identifier, "drawable", BaseUtils.getContext().getPackageName());
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getDrawableIdentifier() - resource not " +
                    "found for identifier: " + identifier, new Throwable(nfe));
        }

        return 0;
    }

    public static int getDrawableResIdOrZero(String drawableName) {
        try {
            // Null or empty names return 0 without a lookup; any other name is resolved the same
            // way as in getDrawableId.
            if (drawableName != null && !drawableName.isEmpty()) {
                return BaseUtils.getResources().getIdentifier(drawableName, "drawable",
                        BaseUtils.getContext().getPackageName());
            }
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getDrawableResIdFromString() - resource not" +
                    " found for drawableName: " + drawableName, new Throwable(nfe));
        }

        return 0;
    }

    public static int getInteger(int integerId) {
        try {
            return BaseUtils.getResources().getInteger(integerId);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getInteger() - resource not found for " +
                    "integerId: " + integerId, new Throwable(nfe));
        }

        return 0;
    }

    public static int[] getIntegerArray(int integerArrayId) {
        try {
            return BaseUtils.getResources().getIntArray(integerArrayId);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getIntegerArray() - resource not found for " +
                    "integerArrayId: " + integerArrayId, new Throwable(nfe));
        }

        return new int[0];
    }

    public static String getString2(int stringId) {
        // Id 0 is treated as no string and gives "" without a lookup or a report.
        if (stringId != 0) {
            try {
                return BaseUtils.getResources().getString(stringId);
            } catch (Resources.NotFoundException nfe) {
                CrashReporter.logError("resourcesUtils_getString() - resource not found for stringId: " + stringId,
                        new Throwable(nfe));
            }
        }

        return "";
    }

    public static String getFormattedString(int stringId, String... args) {
        try {
            // args fill the format placeholders of the string resource in order; a missing
            // resource gives "".
            return BaseUtils.getResources().getString(stringId, args);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getString() - resource not found for stringId: " + stringId,
                    new Throwable(nfe));
        }

        return "";
    }

    public static String[] getStringArray(int stringArrayId) {
        try {
            return BaseUtils.getResources().getStringArray(stringArrayId);
        } catch (Resources.NotFoundException nfe) {
            CrashReporter.logError("resourcesUtils_getStringArray() - resource not found for " +
                    "stringArrayId: " + stringArrayId, new Throwable(nfe));
        }

        return new String[0];
    }
}
