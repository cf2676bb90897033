/*
 * Binds a talent Match to the function tab of the talent detail view: job offer type, company
 * size, published and start dates, and the description, shown as HTML in titleView. setMatch marks
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings refreshes every view
 * whenever either bit is set. Nothing is observed, so only setter calls and invalidation cause
 * updates.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;

public class TalentDetailSubviewTabFunctionBindingImpl extends TalentDetailSubviewTabFunctionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout container;
    private final TextView jobTypeView;
    private final TextView companySizeView;
    private final TextView publishedView;
    private final TextView startDateView;

    /**
     * Bits: 0x1 match, 0x4 full invalidation; -1 marks everything dirty until the constructor's
     * invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public TalentDetailSubviewTabFunctionBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }
    private TalentDetailSubviewTabFunctionBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // mapBindings fills six slots: 0 the root container, 1 to 4 the job type, company size,
        // published and start date views, and 5 titleView, which the base class holds.
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[5]
                );
        this.container = (LinearLayout) _bindings[0];
        this.container.setTag(null);
        this.jobTypeView = (TextView) _bindings[1];
        this.jobTypeView.setTag(null);
        this.companySizeView = (TextView) _bindings[2];
        this.companySizeView.setTag(null);
        this.publishedView = (TextView) _bindings[3];
        this.publishedView.setTag(null);
        this.startDateView = (TextView) _bindings[4];
        this.startDateView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since the only mask tested, 0x5, includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 47 are accepted; any other id returns false.
        if (20 == variableId) {
            setMatch((Match) variable);
        }
        else if (47 == variableId) {
            setViewModel((TalentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(Match Match) {
        this.match = Match;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TalentDetailViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps setter calls made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Match match = this.match;
        Company company = null;
        String dateStart = null,
                description = null,
                datePublished = null,
                jobOfferType = null,
                companySize = null;
        boolean hasDescription = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null match every string stays null, so the views get null text and titleView
            // is hidden.
            if (match != null) {
                // read match.getDateStart()
                dateStart = match.getDateStart();
                // read match.getDescription()
                description = match.getDescription();
                // read match.getDatePublished()
                datePublished = match.getDatePublished();
                // read match.getJobOfferType()
                jobOfferType = match.getJobOfferType();
                // read match.getCompany()
                company = match.getCompany();
            }

            hasDescription = !TextUtils.isEmpty(description);
            // companySize is read only when the match has a company; otherwise that view gets null
            // text.
            if (company != null) {
                // read match.getCompany().getSize()
                companySize = company.getSize();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.jobTypeView, jobOfferType);
            TextViewBindingAdapter.setText(this.companySizeView, companySize);
            // The two dates go through setFormattedAltText rather than plain setText.
            BindingAdapters.setFormattedAltText(this.publishedView, datePublished);
            BindingAdapters.setFormattedAltText(this.startDateView, dateStart);
            // titleView is hidden when the description is null or empty, and the HTML text is set
            // either way.
            BindingAdapters.setVisible(this.titleView, hasDescription);

            BindingAdapters.setHtmlText(this.titleView, description, false, false);
        }
    }
}
