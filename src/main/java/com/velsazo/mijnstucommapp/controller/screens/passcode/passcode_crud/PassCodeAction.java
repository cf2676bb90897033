/*
 * Selects which passcode flow runs; the fragment reads it from the "passCode" argument, and the
 * view model picks its first step.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

import java.io.Serializable;

public enum PassCodeAction implements Serializable {
    /**
     * Starts at NEW_CODE, then REPEAT_CODE.
     */
    NEW_PASS_CODE,
    /**
     * Starts at OLD_CODE before the new-code steps.
     */
    EDIT_PASS_CODE,
    /**
     * Uses only the ENTER_CODE step.
     */
    REMOVE_PASS_CODE
}
