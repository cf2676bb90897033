/*
 * Declares the title view of a talent match tab and requires subclasses to accept a Match and a
 * TalentDetailViewModel for binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentDetailSubviewTabFunctionBinding extends ViewDataBinding {
    public final TextView titleView;

    protected Match mMatch;
    protected Match match;

    protected TalentDetailSubviewTabFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setMatch(Match Match);

    public abstract void setViewModel(TalentDetailViewModel ViewModel);
}
