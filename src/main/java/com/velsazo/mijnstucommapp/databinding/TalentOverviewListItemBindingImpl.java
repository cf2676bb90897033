/*
 * Binds one talent match card to a Match and a TalentOverviewViewModel. The card shows the company
 * logo or an avatar icon, the company label as title and the match title as subtitle. The setters
 * mark dirty bits and schedule a rebind; executeBindings reads the match, company and view-model
 * values and writes only the views whose bits are set. Clicking the card calls onClick2, which
 * passes the current match to the view model.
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

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.talent.Match;

public class TalentOverviewListItemBindingImpl extends TalentMatchItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null viewsWithIds means every mapped view is bound by an expression, so the 4-slot array
     * holds only the root and the three bound views.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * cardLayout is the root at slot 0; it is private because the parent constructor takes only
     * the icon and the two texts.
     */
    private final android.widget.LinearLayout cardLayout;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The bits are 1 for the match, 2 for the view model and 4 for a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1;

    public TalentOverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TalentOverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false and changes
        // arrive only through the setters.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.cardLayout = (LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variable_set = true;
        // In this class, 18 is the match variable and 47 is the view model; any other id returns
        // false.
        if (18 == variableId) {
            setMatch((Match) object);
        } else if (47 == variableId) {
            setViewModel((TalentOverviewViewModel) object);
        } else {
            variable_set = false;
        }
        return variable_set;
    }

    public void setMatch(Match match) {
        this.match = match;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(TalentOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelCreateCompanyAvatarIcon = null;
        Match match = this.match;
        java.lang.String viewModelGetCompanyLabelSubtitle = null;
        com.velsazo.mijnstucommapp.models.talent.Company matchCompany = null;
        java.lang.String matchCompanyLogoUrl = null;
        java.lang.String matchTitleTitle = null;
        TalentOverviewViewModel viewModel = this.viewModel;

        // Mask 0x7 covers every bit, so any setter or a full rebind enters this block.
        if ((dirtyFlags & 0x7L) != 0) {




                // Mask 0x5 is a match change or a full rebind. The subtitle depends only on the
                // match, so setViewModel alone leaves it unchanged.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (match != null) {
                        // read match.title
                        matchTitleTitle = match.getTitle();
                    }
                }
                if (match != null) {
                    // read match.company
                    matchCompany = match.getCompany();
                }

                if (viewModel != null) {
                    // read viewModel.createCompanyAvatar(match)
                    viewModelCreateCompanyAvatarIcon = viewModel.createCompanyAvatar(match);
                    // read viewModel.getCompanyLabel(match)
                    viewModelGetCompanyLabelSubtitle = viewModel.getCompanyLabel(match);
                }


                // A missing match or company leaves the logo URL null, and loadImage is still
                // called with the avatar drawable.
                if (matchCompany != null) {
                    // read match.company.logoUrl
                    matchCompanyLogoUrl = matchCompany.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener and the selectable background are set only on a full rebind. For
            // example, setMatch alone (bit 1) updates the texts and image but does not reattach
            // them.
            this.cardLayout.setOnClickListener(this.mCallback1);
            BindingAdapters.setSelectableBackground(this.cardLayout, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImage(this.icon, matchCompanyLogoUrl, viewModelCreateCompanyAvatarIcon);
            // The title view shows the view model's company label, while the subtitle view below
            // shows the match title.
            TextViewBindingAdapter.setText(this.title, viewModelGetCompanyLabelSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, matchTitleTitle);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View view) {

        // Both fields are read at click time, so the latest match and view model are used without
        // a rebind; a null match is passed on unchanged.
        Match _matchMatch = this.match;

        TalentOverviewViewModel _viewModelOnMatchClickedMatch = this.viewModel;

        if (_viewModelOnMatchClickedMatch != null) {

            _viewModelOnMatchClickedMatch.onMatchClicked(_matchMatch);
        }
    }
}
