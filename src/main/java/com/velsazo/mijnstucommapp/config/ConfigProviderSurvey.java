/*
 * Reads the feedback module, giving two default-false flags that control how a user id is sent in
 * survey requests and the module's visibility list.
 */
package com.velsazo.mijnstucommapp.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigProviderSurvey extends BaseConfigProvider {

    @Override
    protected String getModuleName() {
        return "module_feedback";
    }

    public boolean shouldUseStudentNumberAsUserId() {
        return checkModuleAttributeVisibilityDefaultFalse("use_student_number_as_user_id");
    }

    public boolean shouldAddUserIdInRequest() {
        return checkModuleAttributeVisibilityDefaultFalse("use_user_id_in_request");
    }

    public List<String> getVisibilityForFeedbackModule() {
        // When the feedback module is absent, this returns a new empty list.
        return module != null ? module.getVisibility() : new ArrayList<>();
    }
}
