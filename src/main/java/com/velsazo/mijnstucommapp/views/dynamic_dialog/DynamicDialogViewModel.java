/*
 * Holds the state behind a dialog: the message that describes it, the text typed into it, and a
 * one-shot close event. Most methods derive LiveData from message or text with
 * Transformations.map, so each flag is recomputed whenever setValue replaces the source. Every
 * call builds a new mapped LiveData, so a binding must observe the instance it got back. confirm
 * runs the chosen callback and then fires closeEvent, which the dialog observes in order to
 * dismiss itself.
 */
package com.velsazo.mijnstucommapp.views.dynamic_dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.views.DialogMessage;

public class DynamicDialogViewModel extends BaseViewModel {

    /**
     * No flag derived from message emits anything until message has been given a value.
     */
    public final MutableLiveData<DialogMessage> message;
    private final MutableLiveData<String> text;
    public final SingleLiveEvent<Object> closeEvent;

    public DynamicDialogViewModel() {
        this.message = new MutableLiveData<>();
        // Starting with an empty string gives textLength and isWithinLimit a value before any
        // typing.
        this.text = new MutableLiveData<String>("");
        this.closeEvent = new SingleLiveEvent<>();
    }

    public int getToolbarTextColor() {
        return getHeaderTextColor();
    }

    public LiveData<Integer> textLength() {
        // Null or empty text counts as 0, and "abc" gives 3.
        return Transformations.map(this.text, text -> {
            return text != null && !text.isEmpty() ? text.length() : 0;
        });
    }

    public LiveData<Boolean> canBeDismissed() {
        // This mirrors the message's hasInput flag.
        return Transformations.map(this.message, message -> message.hasInput());
    }

    /**
     * The entered text may be at most 255 characters long.
     */
    public LiveData<Boolean> isWithinLimit() {
        // The limit is inclusive, so 255 characters pass and 256 do not.
        return Transformations.map(this.text, text -> text.length() <= 255);
    }

    /**
     * Runs the given action, or else hands the entered text to the listener, and then closes the dialog.
     */
    public void confirm(@Nullable Runnable positiveAction,
                        @Nullable DynamicDialog.OnTextSelected onTextSelected) {
        // A positive action takes precedence, and the listener gets the current text only when
        // there is no action. With both null, the dialog just closes. closeEvent fires in every
        // case, after any callback.
        if (positiveAction != null) {
            positiveAction.run();
        } else if (onTextSelected != null) {
            onTextSelected.onTextSelected(this.text.getValue());
        }
        closeEvent.call();
    }

    public void setText(CharSequence text) {
        // text must be non-null, and toString stores it as a String.
        this.text.setValue(text.toString());
    }

    public LiveData<Boolean> hasPrimaryAction() {
        // This reports the message's vertical-alignment flag.
        return Transformations.map(this.message, message -> message.getAlignButtonsVertical());
    }

    public enum DialogButton { POSITIVE, NEUTRAL, NEGATIVE }

    /**
     * A button is visible when it has either a text or a text resource.
     */
    public LiveData<Boolean> isButtonVisible(DialogButton button) {
        // Java does not treat an enum switch as exhaustive, so the trailing false is needed to
        // compile.
        return Transformations.map(
            this.message, message -> {
                switch (button) {
                    case POSITIVE:
                        // A non-empty text or a non-zero text id shows the button. An empty text
                        // with id 0 hides it.
                        return ((message.getPositiveButtonText() != null
                            && !message.getPositiveButtonText().isEmpty())
                            || message.getPositiveButtonTextId() != 0);
                    case NEGATIVE:
                        return ((message.getNegativeButtonText() != null
                            && !message.getNegativeButtonText().isEmpty())
                            || message.getNegativeButtonTextId() != 0);
                    case NEUTRAL:
                        return ((message.getNeutralButtonText() != null
                            && !message.getNeutralButtonText().isEmpty())
                            || message.getNeutralButtonTextId() != 0);
                }
                return false;
            }
        );
    }

    public LiveData<Boolean> hasExtras() {
        return Transformations.map(
            this.message,
            message -> {
                // This is true when there is a title id or a non-empty description or title.
                return (message.getTitleId() != 0
                    || (message.getDescription() != null
                    && !message.getDescription().isEmpty())
                    || (message.getTitle() != null
                    && !message.getTitle().isEmpty())
                    );
            }
        );
    }

    public LiveData<Boolean> hasSecondaryText() {
        return Transformations.map(
            this.message,
            message -> message != null
                && ((message.getSubTitle() != null
                && !message.getSubTitle().isEmpty()) || (message.getSubTitleId() != 0))
        );
    }

    public LiveData<Boolean> hasResources() {
        return Transformations.map(
            this.message,
            message -> message.getHeaderColor() != 0 || message.getHeaderDrawableId() != 0
        );
    }
}
