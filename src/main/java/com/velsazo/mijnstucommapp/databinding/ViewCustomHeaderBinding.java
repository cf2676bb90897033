/*
 * Lays out the custom header from a single favorite flag. The flag decides whether the left icon
 * and the right icon group are vertically centred, sets the mid section's gravity and sets the
 * footer's top padding. Nothing is observed, so changes come only from setFavorite or a full
 * rebind. Views with ids but no expressions are still mapped so the superclass can hold them.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import com.velsazo.studentapp.R;

public class ViewCustomHeaderBinding extends com.velsazo.mijnstucommapp.databinding.CustomHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 5 to 9 hold views that have ids but no binding expressions; together with slots 0
        // to 4 they make up the 10 entries requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsazo.studentapp.R.id.custom_header_title, 5);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.custom_header_mid_section_icon, 6);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.custom_header_sub_title, 7);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.custom_header_right_secondary_icon, 8);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.custom_header_right_icon, 9);
    }

    public ViewCustomHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCustomHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the remaining arguments pass each slot's view to the superclass
        // constructor in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.customHeaderContainer.setTag(null);
        this.customHeaderIcon.setTag(null);
        this.customHeaderMidSection.setTag(null);
        this.customHeaderRightIcons.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask, so a full rebind applies the favorite-driven layout
                // even when favorite was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false.
        if (1 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(java.lang.Boolean favorite) {
        this.mFavorite = favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float customHeaderContentPaddingTop = 0f;
        java.lang.Boolean favorite = mFavorite;
        boolean isNotFavorite = false;
        int midSectionGravity = 0;

        // 0x3 is favorite or full rebind. Example: favorite TRUE gives isNotFavorite false,
        // gravity CENTER and header_content_top_padding; FALSE or null, which safeUnbox turns into
        // false, gives isNotFavorite true, CENTER_VERTICAL and zero_dp.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean favoriteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
            if((dirtyFlags & 0x3L) != 0) {
                if(favoriteSafeUnbox) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read !favorite
                isNotFavorite = !favoriteSafeUnbox;
                // read favorite ? R.dimen.header_content_top_padding : R.dimen.zero_dp
                customHeaderContentPaddingTop = footer.getResources().getDimension(favoriteSafeUnbox ? R.dimen.header_content_top_padding : R.dimen.zero_dp);
                // read favorite ? Gravity.CENTER : Gravity.CENTER_VERTICAL
                midSectionGravity = favoriteSafeUnbox ? android.view.Gravity.CENTER : android.view.Gravity.CENTER_VERTICAL;
        }
        // getDimension returns the padding in pixels as a float, resolved from the footer's
        // resources; the left icon and the right icon group receive the same isNotFavorite flag.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velsazo.mijnstucommapp.views.CustomHeader.setIconVerticallyCentered(this.customHeaderIcon, isNotFavorite);
            this.customHeaderMidSection.setGravity(midSectionGravity);
            com.velsazo.mijnstucommapp.views.CustomHeader.setLayoutVerticallyCentered(this.customHeaderRightIcons, isNotFavorite);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.footer, customHeaderContentPaddingTop);
        }
    }
    // dirty flag bits: 0x1 favorite, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
