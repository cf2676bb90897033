/*
 * Abstract binding base for the company tab of a talent detail view. It keeps the description text
 * view, declares match and view model fields in nullable and unannotated pairs, and leaves
 * setMatch and setViewModel to subclasses.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentDetailSubviewTabCompanyBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionView;
    @Nullable
    protected Match match;
    protected Match mMatch;
    @Nullable
    protected TalentDetailViewModel viewModel;
    protected TalentDetailViewModel mViewModel;

    /**
     * The header ImageView parameter is received but not stored.
     */
    protected TalentDetailSubviewTabCompanyBaseBinding(
          Object bindingComponents, View root_, int localFieldCount
        , ImageView headerImageView
        , TextView descriptionView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.descriptionView = descriptionView;
    }
    /**
     * Subclasses decide which field of each pair these setters write.
     */
    public abstract void setMatch(@Nullable Match Match);
    public abstract void setViewModel(@Nullable TalentDetailViewModel ViewModel);
}
