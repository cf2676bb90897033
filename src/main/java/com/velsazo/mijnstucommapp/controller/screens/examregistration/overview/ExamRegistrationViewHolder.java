/*
 * Binds one exam registration row. bind gives the item to the data binding, sets up the notes
 * expander, then flushes pending bindings. The static bindButtonText picks the action button's
 * label from the status code. setupNotes waits for a layout pass with real height before deciding
 * whether the expand icon shows and before letting the details area toggle the notes.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration.overview;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.ExamRegistrationBinding;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class ExamRegistrationViewHolder extends RecyclerView.ViewHolder {

    private final ExamRegistrationBinding binding;

    private final ImageView expandIcon;
    private final TextView notesText;

    private final LifecycleOwner lifecycleOwner;

    ExamRegistrationViewHolder(ExamRegistrationBinding binding, ExamRegistrationViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;
        expandIcon = binding.expandIcon;
        notesText = binding.notesView;

        this.lifecycleOwner = lifecycleOwner;

        binding.setViewModel(viewModel);
    }

    public static void bindButtonText(Button button, ExamRegistration examRegistration) {
        if (examRegistration == null || examRegistration.getStatus() == null) {
            String errorString = button.getResources().getString(R.string.error_occurred);
            button.setText(errorString);
            return;
        }

        String buttonText;
        // Code 3 gives the deregister label, 2 the register label, and 1 the registration's reason
        // text, or an empty string if it has none. Any other code is logged and the button is
        // hidden instead of labelled.
        switch (examRegistration.getStatus().getCode()) {
            case 3:
                buttonText = button.getResources().getString(R.string.exam_deregister);
                break;
            case 2:
                buttonText = button.getResources().getString(R.string.exam_register);
                break;
            case 1:
                buttonText = (examRegistration.getReason() != null) ? examRegistration.getReason() : "";
                break;
            default:
                String message = "VHExamRegistrationUnable to determine what button type to show. Should never happen! examRegistration.getStatus.getCode: " + examRegistration.getStatus().getCode();
                CrashReporter.logError(message, new org.joda.time.IllegalInstantException(message));

                button.setVisibility(View.GONE);
                return;
        }

        button.setText(buttonText);
    }

    private void setupNotes(ExamRegistration examRegistration) {
        // With no notes the icon is hidden at once. The listener below still runs and keeps it
        // hidden, since showExpandIcon also requires notesAvailable.
        boolean notesAvailable = examRegistration.getNotes() != null && !examRegistration.getNotes().isEmpty();
        if (!notesAvailable) {
            expandIcon.setVisibility(View.GONE);
        }

        /*
         *  Check if the Notes field is ellipsized or runs past three lines. If it is,
         *  show the expand/collapse icon. If it is not, don't show the icon.
         *
         *  For this, we need the height of the view, which can only be set when the
         *  layout has finished drawing, via an OnGlobalLayoutListener.
         */
        ViewTreeObserver viewTreeObserver = notesText.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes that leave the notes at zero height are skipped and the
                    // listener stays attached. The first pass with a positive height removes it,
                    // so the check runs once for this listener.
                    if (notesText.getHeight() > 0) {
                        notesText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        boolean showExpandIcon = notesAvailable && (UiUtils.isTextEllipsized(notesText) || UiUtils.isLineCountAbove(notesText, 3));
                        expandIcon.setVisibility(showExpandIcon ? View.VISIBLE : View.GONE);
                        // The click handler is set only after measuring, so the details area
                        // cannot toggle before a real layout. It is set even when the icon stays
                        // hidden.
                        binding.detailsLayout.setOnClickListener(view -> toggleNotes());
                    }
                }
            });
        }
    }

    private void toggleNotes() {
        // Rotation 0 means collapsed: a tap turns the icon to 180 and grows maxLines to 30. Any
        // other rotation, including one partway through the animation, turns it back to 0 and
        // shrinks to 3.
        boolean hide = binding.expandIcon.getRotation() == 0;
        float yRotation = hide ? 180 : 0f;
        binding.expandIcon.animate().rotation(yRotation).setDuration(500).start();

        // ObjectAnimator reaches setMaxLines through the property name and steps the int over 250
        // ms, so the text grows or shrinks line by line.
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.notesView, "maxLines", hide ? 30 : 3);
        animator.setDuration(250);
        animator.start();
    }

    public void bind(ExamRegistration examRegistration) {
        binding.setExamRegistration(examRegistration);
        setupNotes(examRegistration);
        // The lifecycle owner lets LiveData in the layout update this row. executePendingBindings
        // applies the new item now instead of on the next frame, so a recycled row does not
        // briefly show its old item.
        binding.setLifecycleOwner(lifecycleOwner);
        binding.executePendingBindings();
    }
}
