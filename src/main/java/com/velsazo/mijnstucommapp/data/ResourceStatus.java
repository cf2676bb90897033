package com.velsazo.mijnstucommapp.data;

/**
 * State indicator for views
 */
public enum ResourceStatus {
    LOADING,
    /**
     * Only this state lets Resource report data or errors.
     */
    RESPONSE,
    IDLE
}
