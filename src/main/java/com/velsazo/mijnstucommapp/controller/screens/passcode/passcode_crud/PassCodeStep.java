package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

/**
 * The different steps within the endpoint that triggered the dialog.
 */
public enum PassCodeStep {
    /**
     * The initial step depends on the action: NEW_CODE for new, OLD_CODE for edit, ENTER_CODE for
     * remove.
     */
    NEW_CODE,       /* Method of creating a new passCode             */
    REPEAT_CODE,    /* Method of repeating the new passCode          */
    ENTER_CODE,     /* Entering the current passCode to remove it    */
    OLD_CODE        /* Entering the current passCode before editing  */
}
