/*
 * Resolves the color of the add-ticket button. It uses the module's add_ticket_button_color
 * attribute when that is non-empty and parses as a color, and otherwise the default_blue color
 * resource.
 */
package com.velsazo.mijnstucommapp.config;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderStudentSupport extends BaseConfigProvider {

    public int getAddTicketButtonColor() {
        String addTicketButtonColor;

        addTicketButtonColor = getStringOfModuleAttributeWithVisibilityCheck("add_ticket_button_color", module);

        if (addTicketButtonColor != null && !addTicketButtonColor.isEmpty()) {
            try {
                // When Color.parseColor rejects the configured value, the failure is reported
                // through ErrorReporter and execution falls through to the default color, so no
                // exception reaches the caller.
                return Color.parseColor(addTicketButtonColor);
            } catch (IllegalArgumentException e) {
                String errorMsg = baseConfigTag +
                        "_getAddTicketButtonColor() - addTicketButtonColor could not be parsed to Color, "
                        + e.getMessage() + ", addTicketButtonColor: " + addTicketButtonColor;
                ErrorReporter.instance.report(errorMsg, new IllegalStateException());
            }
        }

        return ResourcesUtils.getColor(R.color.default_blue);
    }

    @Override
    protected String getModuleName() {
        return "module_student_support";
    }
}
