/*
 * Each constant bundles the string resource ids for one login failure dialog: a title, a message,
 * a label that is substituted into both, and a close button text. LoginViewModel picks a constant
 * from the HTTP status and the account type. It then turns that constant into a dialog through the
 * three getters, which resolve the ids via ResourcesUtils each time they are called.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import androidx.annotation.StringRes;

import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public enum LoginDialog {
    STUDENT(
            R.string.dialog_login_title,
            R.string.dialog_login_message,
            R.string.username,
            R.string.dialog_close
    ),

    EXTERNAL_USER(
            R.string.dialog_parent_login_title,
            R.string.dialog_parent_login_message,
            R.string.username,
            R.string.dialog_close
    ),

    LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED(
            R.string.dialog_external_user_login_not_allowed_title,
            R.string.dialog_external_user_login_not_allowed_message,
            R.string.username,
            R.string.dialog_close
    ),

    HTTP_5XX_ERROR(
            R.string.dialog_http_5xx_login_title,
            R.string.dialog_http_5xx_login_message,
            R.string.username,
            R.string.dialog_close
    ),

    GENERAL_ERROR(
            R.string.dialog_login_title_general_error_message,
            R.string.dialog_login_general_error_message,
            R.string.empty,
            R.string.dialog_close
    );

    /**
     * Four ids per constant, fixed at construction; the label id is used only as a format
     * argument, never shown on its own.
     */
    @StringRes
    private final int titleResId;

    @StringRes
    private final int messageResId;

    @StringRes
    private final int labelResId;

    @StringRes
    private final int buttonResId;

    LoginDialog(@StringRes int titleResId,
                @StringRes int messageResId,
                @StringRes int labelResId,
                @StringRes int buttonResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.labelResId = labelResId;
        this.buttonResId = buttonResId;
    }

    public String getButtonText() {
        return ResourcesUtils.getString2(buttonResId);
    }

    /**
     * The resolved label fills any format specifiers in the message string; getTitle formats the
     * title the same way, so both texts can name the label.
     */
    public String getMessage() {
        return String.format(ResourcesUtils.getString2(messageResId),
                ResourcesUtils.getString2(labelResId));
    }

    public String getTitle() {
        return String.format(ResourcesUtils.getString2(titleResId),
                ResourcesUtils.getString2(labelResId));
    }


}
