package com.velsazo.mijnstucommapp.views.dynamic_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.databinding.DynamicDialogBinding;
import com.velsazo.mijnstucommapp.views.BaseFragment;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

/**
 * Dialog fragment whose content comes from a DialogMessage passed in the "dialog_message"
 * argument.
 */
public class DynamicDialog extends BaseFragment<DynamicDialogBinding, DynamicDialogViewModel> {

    /**
     * Observes the single dismiss LiveEvent in ViewModel.
     * Dismisses the dialog when the event is triggered.
     */
    private void observeDismiss() {
        // Observed with the view lifecycle owner, so the observer is removed together with the
        // view; every event dismisses the dialog.
        viewModel.closeEvent.observe(getViewLifecycleOwner(), value -> {
            dismiss();
        });
    }

    /**
     * Sets the dialog width to 90% of the screen width.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: a 1080 px wide screen gives a dialog width of 972 px, and the cast drops any
        // fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        // The layout is skipped when there is no dialog or no window yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //dialog initialization
        if (getArguments() != null && getArguments().containsKey("dialog_message")) {
            // Without this argument neither the binding nor the view model receives a message.
            DialogMessage dialogMessage = (DialogMessage) getArguments().get("dialog_message");
            binding.setDialog(dialogMessage);
            viewModel.message.setValue(dialogMessage);
            // Tapping outside closes the dialog only when the message is cancelable.
            if (dialogMessage != null  && getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(dialogMessage.isCancelable());
            }
        }

        observeDismiss();
    }

    /**
     * The title bar goes before the dialog gets its content, which the fragment library sets as
     * soon as the view exists.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_dialog;
    }

    public interface OnTextSelected {
        void onTextSelected(String result);
    }
}
