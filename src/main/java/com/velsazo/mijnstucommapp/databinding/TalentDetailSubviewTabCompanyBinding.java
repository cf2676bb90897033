/*
 * Binds a talent detail screen's company tab from a Match and a TalentDetailViewModel. It shows
 * the company description as HTML, a website row that is hidden when there is no website, and two
 * included detail items for website and location that the view model builds. setMatch and
 * setViewModel set dirty bits and request a rebind. executeBindings recomputes only what depends
 * on the changed input, hands the items to the included bindings and runs those last. Tapping the
 * website row calls viewModel.openUrl with the company website. No LiveData is observed, so
 * updates come only from the setters and invalidateAll.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;

public class TalentDetailSubviewTabCompanyBinding extends TalentDetailSubviewTabCompanyBaseBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 description text, 2 website row, 3 website item, 4 location item, 5
        // chevron. item_generic_detail is included under the root (binding in slot 4) and under
        // the website row (binding in slot 3).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_generic_detail"},
            new int[] {4},
            new int[] {com.velsazo.studentapp.R.layout.item_generic_detail});
        sIncludes.setIncludes(2, 
            new String[] {"item_generic_detail"},
            new int[] {3},
            new int[] {com.velsazo.studentapp.R.layout.item_generic_detail});
        sViewsWithIds = new SparseIntArray();
        // The chevron has an id but no binding expression, so it is mapped by id into slot 5 and
        // only passed to the base class.
        sViewsWithIds.put(com.velsazo.studentapp.R.id.dynamic_content_item_url_chevron, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.velsazo.mijnstucommapp.databinding.ItemDetailBinding locationItem;
    private final android.widget.LinearLayout websiteRow;
    private final com.velsazo.mijnstucommapp.databinding.ItemDetailBinding websiteItem;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public TalentDetailSubviewTabCompanyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TalentDetailSubviewTabCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationItem = (com.velsazo.mijnstucommapp.databinding.ItemDetailBinding) bindings[4];
        // Registers the included item binding as belonging to this one. This binding's
        // invalidateAll, hasPendingBindings and executeBindings then reach it.
        setContainedBinding(this.locationItem);
        this.websiteRow = (android.widget.LinearLayout) bindings[2];
        this.websiteRow.setTag(null);
        this.websiteItem = (com.velsazo.mijnstucommapp.databinding.ItemDetailBinding) bindings[3];
        setContainedBinding(this.websiteItem);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Masks 0x7 and 0x5 both contain it, so every value is
                // recomputed and the listener is attached.
                mDirtyFlags = 0x4L;
        }
        // Each included item keeps its own dirty flags and has to be invalidated on its own.
        websiteItem.invalidateAll();
        locationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included item also counts as pending for this binding.
        if (websiteItem.hasPendingBindings()) {
            return true;
        }
        if (locationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20: match variable id, 47: viewModel variable id
        if (20 == variableId) {
            setMatch((com.velsazo.mijnstucommapp.models.talent.Match) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel) variable);
        }
        else {
            // Any id other than 20 or 47 returns false, so the caller knows this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(com.velsazo.mijnstucommapp.models.talent.Match Match) {
        this.mMatch = Match;
        synchronized(this) {
            // 0x1 marks a new match. Mask 0x5 then recomputes the description and website
            // visibility, and mask 0x7 rebuilds both detail items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 appears only in mask 0x7. A new view model rebuilds the detail items but leaves
            // the description and visibility alone, since those come from the match only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included items must observe with the same lifecycle owner as this binding.
        websiteItem.setLifecycleOwner(lifecycleOwner);
        locationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match match = mMatch;
        TalentDetailViewModel viewModel = mViewModel;
        GenericDetailItem viewModelGetCompanyLocationMatch = null;
        int stringUtilsIsEmptyMatchGetCompanyGetWebsiteGoneVISIBLE = 0;
        String matchGetCompanyGetDescription = null;
        boolean textUtilsIsEmptyMatchGetCompanyGetDescriptionNot = false;
        GenericDetailItem viewModelGetCompanyWebsiteMatch = null;

        // Example: setMatch alone gives flags 0x1. Both 0x1&0x7 and 0x1&0x5 are non-zero, so
        // everything is recomputed except the listener, which needs 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                    Company matchGetCompany = null;
                    String matchGetCompanyGetWebsite = null;

                    if (match != null) {
                        // read match.getCompany()
                        matchGetCompany = match.getCompany();
                    }
                    // A null match or company leaves the description and website null.
                    if (matchGetCompany != null) {
                        // read match.getCompany().getDescription()
                        matchGetCompanyGetDescription = matchGetCompany.getDescription();
                        // read match.getCompany().getWebsite()
                        matchGetCompanyGetWebsite = matchGetCompany.getWebsite();
                    }

                    // TextUtils.isEmpty treats null as empty, so a missing description hides the
                    // text view and a missing website makes the row GONE.
                    boolean textUtilsIsEmptyMatchGetCompanyGetDescription = TextUtils.isEmpty(matchGetCompanyGetDescription);
                    boolean stringUtilsIsEmptyMatchGetCompanyGetWebsite = TextUtils.isEmpty(matchGetCompanyGetWebsite);
                    textUtilsIsEmptyMatchGetCompanyGetDescriptionNot = !textUtilsIsEmptyMatchGetCompanyGetDescription;
                if((dirtyFlags & 0x5L) != 0) {
                    if(!stringUtilsIsEmptyMatchGetCompanyGetWebsite) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read TextUtils.isEmpty(match.getCompany().getWebsite()) ? View.GONE : View.VISIBLE
                    stringUtilsIsEmptyMatchGetCompanyGetWebsiteGoneVISIBLE = stringUtilsIsEmptyMatchGetCompanyGetWebsite ? android.view.View.GONE : android.view.View.VISIBLE;
            }

                    // Both items take the match as an argument, so they are rebuilt when either
                    // the match or the view model changes. With no view model they stay null, and
                    // setDetail receives null.
                    if (viewModel != null) {
                        // read viewModel.getCompanyWebsite(match)
                        viewModelGetCompanyWebsiteMatch = viewModel.getCompanyWebsite(match);
                        // read viewModel.getCompanyLocation(match)
                        viewModelGetCompanyLocationMatch = viewModel.getCompanyLocation(match);
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setDetail only marks each included binding dirty; the value reaches its views in
            // executeBindingsOn at the end.
            this.locationItem.setDetail(viewModelGetCompanyLocationMatch);
            this.websiteItem.setDetail(viewModelGetCompanyWebsiteMatch);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and selectable background never change, so they are applied only
            // on a full rebind.
            this.websiteRow.setOnClickListener(mCallback4);
            BindingAdapters.setSelectableBackground(this.websiteRow, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied under the same mask 0x5 that computed these values. A change to the view
            // model alone therefore cannot overwrite them with default values.
            this.websiteRow.setVisibility(stringUtilsIsEmptyMatchGetCompanyGetWebsiteGoneVISIBLE);
            BindingAdapters.setVisible(this.descriptionView, textUtilsIsEmptyMatchGetCompanyGetDescriptionNot);
            // The visibility and the HTML text come from the same description value, so the view
            // is shown only when there is text to render.
            BindingAdapters.setHtmlText(this.descriptionView, matchGetCompanyGetDescription, false, false);
        }
        // Runs after setDetail, so the included items show the new details in this same pass.
        executeBindingsOn(websiteItem);
        executeBindingsOn(locationItem);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // match
        Match match = mMatch;
        // viewModel
        TalentDetailViewModel viewModel = mViewModel;

        // Both match and view model must be set. The website is read from the current match when
        // the tap happens, not from the last binding pass.
        if (viewModel != null && match != null) {
            Company matchGetCompany = match.getCompany();
            if (matchGetCompany != null) {
                viewModel.openUrl(matchGetCompany.getWebsite());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): match.getCompany().getWebsite() empty
        flag 4 (0x10L): match.getCompany().getWebsite() not empty
    flag mapping end*/
}
