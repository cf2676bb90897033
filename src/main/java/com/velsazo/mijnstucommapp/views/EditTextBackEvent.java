/*
 * Text field that runs an optional callback when the keyboard's Done action fires and another when
 * Back is released before the input method handles it. Each callback is set through a setter or
 * its static bind helper, and null turns it off.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with the extra ability to call certain methods when the back and done button are pressed.
 */
public class EditTextBackEvent extends AppCompatEditText {

    private Runnable backEventRunnable;
    private Runnable doneEventRunnable;

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindBackEvent(EditTextBackEvent view, Runnable backEventRunnable) {
        view.setOnBackEventRunnable(backEventRunnable);
    }

    public static void bindDoneEvent(EditTextBackEvent view, Runnable doneEventRunnable) {
        view.setOnDoneEventRunnable(doneEventRunnable);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The default editor action runs first, and the Done callback runs after it; other action
        // codes run no callback.
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            if (doneEventRunnable != null) {
                doneEventRunnable.run();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up half of a Back press matches, so one press runs the callback once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backEventRunnable != null) {
                backEventRunnable.run();
            }
        }
        // The callback does not consume the event; the normal pre-IME handling, such as closing
        // the keyboard, still runs.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackEventRunnable(Runnable backEventRunnable) {
        this.backEventRunnable = backEventRunnable;
    }

    public void setOnDoneEventRunnable(Runnable doneEventRunnable) {
        this.doneEventRunnable = doneEventRunnable;
    }
}
