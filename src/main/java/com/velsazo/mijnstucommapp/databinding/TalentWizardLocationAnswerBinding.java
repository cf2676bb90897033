/*
 * Binds one answer row of the talent wizard's location step. The row shows the answer's title,
 * shows its icon only when the answer itself reports selected, and colours the title by asking the
 * view model whether this answer is selected, so the title colour needs both variables. Taps on
 * the row go through an IndexedClickListener with id 1 into onClick2, which hands the current
 * answer to the view model's onAnswerSelected. Setters mark dirty bits 1 and 2, the constructor's
 * invalidateAll marks bit 4, and executeBindings applies only the affected views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

public class TalentWizardLocationAnswerBinding extends TalentAnswerLocationBindingBase implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final android.view.View.OnClickListener clickListener;
    private final ImageView iconView;
    private final TextView titleView;

    public TalentWizardLocationAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since each mask in executeBindings contains it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notices are never handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 18 carries the answer and 47 the view model; any other id returns false.
        if (18 == variableId) {
            setAnswer((Answer) variable);
        } else if (47 == variableId) {
            setViewModel((TalentWizardStepLocationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setAnswer(Answer Answer) {
        this.answer = Answer;
        synchronized (this) {
            // Bit 1 marks the answer as changed.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(TalentWizardStepLocationViewModel TalentWizardStepLocationViewModel) {
        this.viewModel = TalentWizardStepLocationViewModel;
        synchronized (this) {
            // Bit 2 marks the view model as changed.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    // Dirty bits: 1 = answer, 2 = view model, 4 = initial binding.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under one lock, so a set that happens after this is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Answer answer = this.answer;
        TalentWizardStepLocationViewModel TalentWizardStepLocationViewModel = this.viewModel;
        int titleColor;
        boolean isSelected = false;
        String title = null;
        int selected = 0;
        // Mask 7 covers answer, view model and initial, because the title colour depends on both
        // variables.
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 5 covers answer and initial; title and icon visibility depend only on the
            // answer.
            if ((dirtyFlags & 5L) != 0L) {
                // A null answer leaves the title null and isSelected false, so the text is cleared
                // and the icon hidden.
                if (answer != null) {
                    isSelected = answer.isSelected();
                    title = answer.getTitle();
                }
                if ((dirtyFlags & 5L) != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                if (isSelected) {
                    selected = View.VISIBLE;
                } else {
                    // INVISIBLE rather than GONE keeps the icon's layout space reserved.
                    selected = View.INVISIBLE;
                }
            }
            boolean answerSelected = false;
            if (TalentWizardStepLocationViewModel != null) {
                // The view model decides the colour even for a null answer, which is passed to it
                // as null.
                answerSelected = TalentWizardStepLocationViewModel.isAnswerSelected(answer);
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (answerSelected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // Example: isAnswerSelected true gives default_blue; false, or no view model, gives
            // card_content_text_color_black.
            titleColor = answerSelected ? R.color.default_blue : R.color.card_content_text_color_black;
            titleColor = getColorFromResource(titleView, titleColor);
        } else {
            titleColor = 0;
        }
        // The click listener and selectable background never change, so they are set only on the
        // initial pass.
        if ((dirtyFlags & 4L) != 0L) {
            container.setOnClickListener(clickListener);
            BindingAdapters.setSelectableBackground(container, true);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
            iconView.setVisibility(selected);
        }
        if ((dirtyFlags & 7L) != 0L) {
            titleView.setTextColor(titleColor);
        }
    }


    @Override
    public final void onClick2(int position, View view) {
        // Reads the fields at tap time, so a row that has been rebound reports its current answer;
        // a tap before a view model is set does nothing.
        Answer answer = this.answer;
        TalentWizardStepLocationViewModel TalentWizardStepLocationViewModel = this.viewModel;
        boolean hasViewModel = TalentWizardStepLocationViewModel != null;
        if (hasViewModel) {
            TalentWizardStepLocationViewModel.onAnswerSelected(answer);
        }
    }

    private TalentWizardLocationAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the container, 1 the title and 2 the icon, matching the three-slot mapBindings
        // call.
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);
        setRootTag(root);
        // Id 1 is passed back as position to onClick2, which ignores it because this is the only
        // listener.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
