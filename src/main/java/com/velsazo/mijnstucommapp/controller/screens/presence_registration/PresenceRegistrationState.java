/*
 * Lists each presence registration screen state with the resources used to show it: an image, a
 * title and description string, whether the action button shows, and the button's text and
 * background drawable. PresenceRegistrationManager picks a constant, and listeners render it
 * through the getters. An id of 0 means the state has no such resource. The button text and color
 * are 0 exactly when the button is hidden.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import com.velsazo.studentapp.R;

public enum PresenceRegistrationState {
    NO_INTERNET(
            R.drawable.ic_no_internet,
            R.string.presence_registration_no_internet_title,
            R.string.presence_registration_no_internet_description,
            false,
            0,
            0
    ),

    NO_BLUETOOTH_ENABLED(
            R.drawable.ic_no_bluetooth,
            R.string.presence_registration_enable_bluetooth_title,
            R.string.presence_registration_enable_bluetooth,
            true,
            R.string.presence_registration_button_enable_bluetooth,
            R.drawable.bg_rounded_blue
    ),

    NO_LOCATION_PERMISSION(
            R.drawable.ic_no_location,
            R.string.presence_registration_enable_location_permission_title,
            R.string.presence_registration_enable_location_permission,
            true,
            R.string.presence_registration_enable_location_permission_button_settings,
            R.drawable.bg_rounded_blue
    ),

    NO_LOCATION_ENABLED(
            R.drawable.ic_no_location,
            R.string.presence_registration_enable_location_title,
            R.string.presence_registration_enable_location,
            true,
            R.string.presence_registration_button_settings,
            R.drawable.bg_rounded_blue
    ),

    /**
     * Uses the register description string as its title and has no description.
     */
    REGISTER_ROOM(
            R.drawable.ic_register_class,
            R.string.presence_registration_register_description,
            0,
            true,
            R.string.presence_registration_button_register,
            R.drawable.bg_rounded_green
    ),

    /**
     * Has neither a title nor a description, only the image and the register button.
     */
    REGISTER_EVENT(
            R.drawable.ic_register_class,
            0,
            0,
            true,
            R.string.presence_registration_button_register,
            R.drawable.bg_rounded_green
    ),

    /**
     * Shows no button, unlike PRESENT_ROOM, which offers deregistering on a red button; both use
     * the register button string as their title.
     */
    PRESENT_EVENT(
            R.drawable.ic_present,
            R.string.presence_registration_button_register,
            0,
            false,
            0,
            0
    ),

    PRESENT_ROOM(
            R.drawable.ic_present,
            R.string.presence_registration_button_register,
            0,
            true,
            R.string.presence_registration_button_deregister,
            R.drawable.bg_rounded_red
    ),

    /**
     * Has a title only. LeaveEarlyHandler starts its leave timer when this state is sent.
     */
    LEFT_EARLY(
            R.drawable.ic_left_early,
            R.string.presence_registration_left_early,
            0,
            false,
            0,
            0
    ),

    WRONG_ROOM(
            R.drawable.ic_wrong_room,
            R.string.presence_registration_wrong_room_title,
            R.string.presence_registration_wrong_room,
            false,
            0,
            0
    ),

    /**
     * Sent both when no event is active and when a registered user is away while a leave window is
     * open.
     */
    NO_CLASSES(
            R.drawable.ic_no_classes,
            R.string.presence_registration_no_lectures_title,
            R.string.presence_registration_no_lectures,
            false,
            0,
            0
    ),

    ERROR(
            R.drawable.ic_error_presence_registration,
            R.string.presence_registration_cant_register_title,
            R.string.presence_registration_cant_register,
            false,
            0,
            0
    );

    private final int backgroundResId;
    private final int titleResId;
    private final int descriptionResId;
    /**
     * False where the user has nothing to act on; buttonTextResId and buttonColorResId are then 0.
     */
    private final boolean isButtonVisible;
    private final int buttonTextResId;
    private final int buttonColorResId;

    /**
     * Arguments in declaration order: image, title, description, button visibility, button text,
     * button background.
     */
    PresenceRegistrationState(
            int backgroundResId,
            int titleResId,
            int descriptionResId,
            boolean isButtonVisible,
            int buttonTextResId,
            int buttonColorResId
    ) {

        this.backgroundResId = backgroundResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.isButtonVisible = isButtonVisible;
        this.buttonTextResId = buttonTextResId;
        this.buttonColorResId = buttonColorResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getButtonColorResId() {
        return buttonColorResId;
    }

    public int getButtonTextResId() {
        return buttonTextResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isButtonVisible() {
        return isButtonVisible;
    }

    /**
     * Prints the constant name and every resource id; a hidden button shows as
     * isButtonVisible=false, buttonTextResId=0, buttonColorResId=0.
     */
    @Override
    public String toString() {
        return "PresenceRegistrationState." + name() + "(backgroundResId=" + getBackgroundResId() + ", titleResId=" + getTitleResId()
                + ", descriptionResId=" + getDescriptionResId() + ", isButtonVisible=" + isButtonVisible() + ", buttonTextResId=" + getButtonTextResId()
                + ", buttonColorResId=" + getButtonColorResId() + ")";
    }
}
