/*
 * Binds a GenericDetailItem to a list row with a title, a subtitle and a tinted icon. setDetail
 * stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2;
 * executeBindings treats either bit as a full refresh. During that pass it adds branch bits that
 * record whether the title and subtitle come from string resource ids or from the item's own
 * strings, and whether the subtitle is also set as HTML. Ids of 0 mean no resource, so a null
 * detail sets null texts and passes false to setVisible for the icon.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;

public class SummaryItemBinding extends ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is used, so no view is found through a view id here.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout listItemRoot;
    private long dirtyFlags = -1;

    public SummaryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: slot 3, slot 2, then the ImageView
        // in slot 1. Slot 0 is the row root kept below.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.listItemRoot = (LinearLayout) bindings[0];
        this.listItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit. Every check below masks with 0x3, so it refreshes
                // all views just as a new detail does.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 matches the id that setDetail passes to notifyPropertyChanged. Any other id
        // returns false.
        if (18 == variableId) {
            setDetail((GenericDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable GenericDetailItem Detail) {
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setDetail call made during this
        // pass schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericDetailItem detail = this.detail;
        int detailTitleId;
        int detailIconColor;
        int detailImageRes;
        int detailSubTitleId;
        boolean detailFormatHtml;
        boolean hasTitleId;
        boolean hasSubTitleId;
        boolean hasImage;
        // the higher dirty bits mark which derived values have to be read below
        if ((dirtyFlags & 0x3L) != 0) {
                // A null detail gives 0 for every id, color and image and false for HTML, and the
                // checks below treat these as "no resource".
                if(detail != null) {
                    detailTitleId = detail.getTitleId();
                    detailIconColor = detail.getIconColor();
                    detailImageRes = detail.getImageRes();
                    detailSubTitleId = detail.getSubTitleId();
                    detailFormatHtml = detail.isFormatHtml();
                }
                else {
                    detailTitleId = 0;
                    detailIconColor = 0;
                    detailImageRes = 0;
                    detailSubTitleId = 0;
                    detailFormatHtml = false;
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // 0x80 marks HTML formatting and 0x40 plain text. Only 0x80 is tested
                        // later, together with 0x4, to decide whether detail.getSubTitle() is
                        // read.
                        if(detailFormatHtml) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                // An id of 0 means the item supplies no resource, so its own string is used
                // instead. For example, titleId 0 with the title "Fees" sets 0x10, and the row
                // shows "Fees".
                hasTitleId = detailTitleId != 0;
                hasImage = detailImageRes != 0;
                hasSubTitleId = detailSubTitleId != 0;
                if((dirtyFlags & 0x3L) != 0) {
                        if(hasTitleId) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                // 0x8 means the subtitle comes from a resource, and 0x4 means it comes from the
                // item's own string.
                if((dirtyFlags & 0x3L) != 0) {
                        if(hasSubTitleId) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
        }
        else {
            hasSubTitleId = false;
            hasTitleId = false;
            detailSubTitleId = 0;
            detailTitleId = 0;
            detailFormatHtml = false;
            detailIconColor = 0;
            detailImageRes = 0;
            hasImage = false;
        }
        java.lang.String detailTitle = ((dirtyFlags & 0x10L) != 0 && detail != null) ? detail.getTitle() : null;
        // getString runs only when the matching bit says the id is non-zero, because
        // Context.getString(0) throws Resources.NotFoundException.
        java.lang.String subTitleFromId = ((dirtyFlags & 0x8L) != 0) ? getRoot().getContext().getString(detailSubTitleId) : null;
        java.lang.String titleFromId = ((dirtyFlags & 0x20L) != 0) ? getRoot().getContext().getString(detailTitleId) : null;
        java.lang.String detailSubTitle;
        // The item's subtitle is needed either as plain text (0x4) or as HTML (0x80). For example,
        // subTitleId 0 with formatHtml false sets 0x4 and 0x40, so the subtitle is read once and
        // used as plain text.
        if ((dirtyFlags & 0x84L) != 0 && detail != null) {
            detailSubTitle = detail.getSubTitle();
        }
        else {
            detailSubTitle = null;
        }
        java.lang.String subTitleText;
        java.lang.String titleText;
        java.lang.String htmlSubTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            subTitleText = hasSubTitleId ? subTitleFromId : detailSubTitle;
            titleText = hasTitleId ? titleFromId : detailTitle;
            // htmlSubTitle always takes the item's own string, even when a subtitle resource id
            // exists, and is null when formatting is off.
            htmlSubTitle = detailFormatHtml ? detailSubTitle : null;
        }
        else {
            htmlSubTitle = null;
            subTitleText = null;
            titleText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Order matters here: setHtmlText runs after the plain text has been set on the same
            // subtitle view.
            TextViewBindingAdapter.setText(this.subTitleView, subTitleText);
            BindingAdapters.setHtmlText(this.subTitleView, htmlSubTitle, false, false);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            // The icon takes its tint, visibility and image from the item. With imageRes 0,
            // setVisible receives false.
            BindingAdapters.setTint(this.iconView, detailIconColor);
            BindingAdapters.setVisible(this.iconView, hasImage);
            BindingAdapters.setImageRes(this.iconView, detailImageRes);
        }
    }
}
