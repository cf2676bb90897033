/*
 * Abstract binding base for the preferences step of the talent wizard. It exposes the root
 * RelativeLayout and the RecyclerView and declares view model fields for subclasses to fill.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel;

public abstract class TalentWizardPreferencesBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected TalentWizardStepPreferencesViewModel viewModel;
    protected TalentWizardStepPreferencesViewModel mViewModel;

    /**
     * The first RelativeLayout parameter, the button wrapper, is not stored, and only the second
     * becomes layoutRoot. Swapping the two RelativeLayout arguments would therefore expose the
     * wrong layout.
     */
    protected TalentWizardPreferencesBinding(
          Object bindingComponents, View root_, int localFieldCount
        , RelativeLayout buttonWrapper
        , RelativeLayout layoutRoot
        , RecyclerView recyclerView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
    }
}
