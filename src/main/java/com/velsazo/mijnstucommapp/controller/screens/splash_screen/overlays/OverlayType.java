package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

/**
 * An enum containing our current overlay types.
 */
public enum OverlayType {
    /**
     * Constant names are passed as strings and parsed with valueOf.
     */
    NO_INTERNET,
    NO_CONFIG,
    FORCED_UPDATE,
    DEPRECATED,
    OBSOLETE,
    ISSUE_REPORT_SUCCES,
    ISSUE_REPORT_FAILED,
    CHECK_IN_SUCCESS,
    CHECK_IN_TOO_CROWDED,
    CHECK_IN_FAILED,
}
