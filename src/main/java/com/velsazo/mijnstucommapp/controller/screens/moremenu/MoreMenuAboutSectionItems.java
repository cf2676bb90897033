package com.velsazo.mijnstucommapp.controller.screens.moremenu;

/**
 * Which rows the more menu's about card shows: share the app (footerText), rate the app (version)
 * and e-mail support (versionText). The card itself shows when any row does.
 */
public class MoreMenuAboutSectionItems {
    public final boolean footerTextVisible;
    public final boolean versionVisible;
    public final boolean versionTextVisible;

    public MoreMenuAboutSectionItems(boolean isAppShareVisible, boolean isAppRateVisible, boolean isFeedbackVisible) {
        this.footerTextVisible = isAppShareVisible;
        this.versionVisible = isAppRateVisible;
        this.versionTextVisible = isFeedbackVisible;
    }

    public boolean isAboutCardVisible() {
        return footerTextVisible || versionVisible || versionTextVisible;
    }
}
