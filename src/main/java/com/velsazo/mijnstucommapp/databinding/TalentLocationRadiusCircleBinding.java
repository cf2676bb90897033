/*
 * Binds one radius option of the location step. setAnswer and setViewModel store their value and
 * go through rebind, which sets the single dirty bit, reports the property id and asks for a
 * rebind. executeBindings then writes the kilometre label, picks the circle drawable and sets the
 * tap listener, all from values read in that same pass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

/**
 * One radius option of the location step (talent_location_radius_circle): a circle, filled while
 * the option is selected, over its radius in kilometres; a tap picks it as the radius answer.
 */
public class TalentLocationRadiusCircleBinding extends TalentLocationRadiusCircleBaseBinding {
    private final View optionLayout;
    /**
     * Starts at -1 so the first pass counts as dirty; invalidateAll then leaves only bit 1, the
     * one bit the setters raise.
     */
    private long mDirtyFlags = -1L;

    public TalentLocationRadiusCircleBinding(DataBindingComponent bindingComponent, View root) {
        // The three tagged views land in fixed slots: 0 is the option layout, 1 the circle and 2
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TalentLocationRadiusCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.optionLayout = (View) bindings[0];
        this.optionLayout.setTag(null);
        this.radiusCircle.setTag(null);
        this.radiusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TalentLocationRadiusCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike the base class's inflate, this one lets DataBindingUtil supply the default
        // component and infers the return type.
        return DataBindingUtil.inflate(inflater, R.layout.talent_location_radius_circle, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 goes to setAnswer and id 47 to setViewModel. Other ids return false and leave the
        // dirty flags untouched.
        if (18 == variableId) {
            setAnswer((Answer) variable);
        } else if (47 == variableId) {
            setViewModel((TalentWizardStepLocationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(TalentWizardStepLocationViewModel viewModel) {
        this.viewModel = viewModel;
        rebind(47);
    }

    @Override
    public void setAnswer(Answer answer) {
        this.answer = answer;
        rebind(18);
    }

    /**
     * Both setters share this step. Because one bit stands for every variable, setting either one
     * rebinds the label, the circle and the listener together.
     */
    private void rebind(int variableId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Answer answer = this.answer;
        TalentWizardStepLocationViewModel viewModel = this.viewModel;
        // An answer titled 10 shows "10 km". A null answer clears the label instead.
        radiusLabel.setText(answer != null ? answer.getTitle() + " km" : null);
        // Only a selected answer gets the blue circle; a null or unselected answer gets the grey
        // one.
        BindingAdapters.setImageRes(radiusCircle, answer != null && answer.isSelected() ? R.drawable.ic_circle_enabled_blue : R.drawable.ic_circle_disabled_grey);
        // The listener keeps the answer and view model from this pass, so a tap reports this
        // option's answer. If either value is null, the tap is ignored.
        optionLayout.setOnClickListener(view -> {
            if (viewModel != null && answer != null) {
                viewModel.setRadiusAnswer(answer);
            }
        });
    }
}
