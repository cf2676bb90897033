/*
 * Binds a placeholder card: an icon with a drawable and a tint, a title with a colour and text, a
 * plain View whose height comes from an offset, and a counter text. Nine nullable variables feed
 * it through setVariable and the typed setters. Each setter records its own bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings takes and clears the bits and runs
 * only the branches whose mask holds a changed bit. The title text combines hasConnection,
 * titleResId and title, and the height combines contentOffset and headerOffset.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class PlaceholderCardBindingImpl extends CardPlaceholderFullScreenNoMarginBinding  {

    /**
     * R.id.card_placeholder is mapped to slot 4, so mapBindings also collects that CardView. It is
     * passed to the super constructor but is not rebound in this class.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_placeholder, 4);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Slot 5. It is kept privately here instead of in the super constructor, and only the counter
     * branch writes to it.
     */
    private final android.widget.TextView mCounterView;

    public PlaceholderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 6 must cover every index used below, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlaceholderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCounterView = (android.widget.TextView) bindings[5];
        this.mCounterView.setTag(null);
        this.placeholderView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees all views mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask checked in executeBindings (0x41, 0x42, 0x44, 0x10048,
                // 0x8070, 0x20040), so this single bit reruns every branch.
                mDirtyFlags = 0x40L;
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
        // Boxed types let null through. Later, safeUnbox turns a null loading, titleResId or
        // counter into false or 0.
        boolean variableSet = true;
        if (19 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (46 == variableId) {
            setHeaderOffset((java.lang.Float) variable);
        }
        else if (31 == variableId) {
            setTitleResId((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setHasConnection((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setContentOffset((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setCounter((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIconColor(java.lang.Integer iconColor) {
        this.iconColor = iconColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(android.graphics.drawable.Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitleResId(java.lang.Integer titleResId) {
        this.titleResId = titleResId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setHeaderOffset(java.lang.Float headerOffset) {
        this.headerOffset = headerOffset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setHasConnection(java.lang.Boolean hasConnection) {
        this.hasConnection = hasConnection;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContentOffset(java.lang.Integer contentOffset) {
        this.contentOffset = contentOffset;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCounter(java.lang.Integer counter) {
        this.counter = counter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so only the setters and invalidateAll schedule a
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass
        // schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        float headerOffsetFloat = 0f;
        java.lang.Integer iconColor = this.iconColor;
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        java.lang.Float headerOffset = this.headerOffset;
        java.lang.Integer titleResId = this.titleResId;
        java.lang.String title = this.title;
        java.lang.Boolean hasConnection = this.hasConnection;
        java.lang.Integer contentOffset = this.contentOffset;
        java.lang.Integer counter = this.counter;
        int titleViewTextColor = 0;
        int iconColorInt = 0;
        boolean titleResIdJavaLangObjectNull = false;
        java.lang.String titleResIdString = null;

        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null loading into false, so the title gets R.color.text_gray
            // unless loading is exactly true.
            final boolean loadingJavaLangObjectNull = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x41L) != 0) {
                if(loadingJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, loadingJavaLangObjectNull ? R.color.placeholder_title_color : R.color.text_gray);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null iconColor falls back to the primary_color resource. A set value, even 0, is
            // used as it is.
            final boolean iconColorJavaLangObjectNull = (iconColor) != (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(iconColorJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            iconColorInt = iconColorJavaLangObjectNull ? iconColor.intValue() : ViewDataBinding.getColorFromResource(iconView, R.color.primary_color);
        }
        if ((dirtyFlags & 0x10048L) != 0) {
            final boolean headerOffsetJavaLangObjectNull = (headerOffset) == (null);
            // The inner test omits contentOffset's bit, so the flag bits below are only set on a
            // headerOffset change or a full rebind.
            if((dirtyFlags & 0x48L) != 0) {
                if(headerOffsetJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A set contentOffset (in pixels) is the height. Otherwise a null headerOffset uses the
            // dimension resource, which getDimension returns in pixels.
            headerOffsetFloat = contentOffset != null ? contentOffset : headerOffsetJavaLangObjectNull ? placeholderView.getResources().getDimension(R.dimen.header_large_transparent_header_overlay) : headerOffset.floatValue();
        }
        // 0x8070 combines hasConnection (0x8000), title (0x20), titleResId (0x10) and the
        // full-rebind bit. Any change recomputes the text because a set hasConnection chooses the
        // resource id (no check-ins, or no internet) and a resource id takes precedence over title.
        if ((dirtyFlags & 0x8070L) != 0) {
            // Worked cases: hasConnection false gives no_internet_available whatever titleResId
            // is. With hasConnection null and titleResId null, the id unboxes to 0 and the plain
            // title is used.
            final int titleResIdInt = hasConnection != null ? (hasConnection ? R.string.check_in_overview_no_check_ins : R.string.no_internet_available) : ViewDataBinding.safeUnbox(titleResId);
            // a resource id of 0 (or none) falls back to the plain title
            titleResIdJavaLangObjectNull = titleResIdInt != 0;
            if((dirtyFlags & 0x70L) != 0) {
                if(titleResIdJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            if (titleResIdJavaLangObjectNull) {
                // The resource is resolved through the root view's context.
                titleResIdString = getRoot().getContext().getString(titleResIdInt);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null drawable is passed on as well, so clearing iconDrawable clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setTint(this.iconView, iconColorInt);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0x8070L) != 0) {
            TextViewBindingAdapter.setText(this.titleView,
                titleResIdJavaLangObjectNull ? titleResIdString : title);
        }
        if ((dirtyFlags & 0x10048L) != 0) {
            // The value is in pixels, whether it comes from contentOffset, from headerOffset or
            // from the dimension resource.
            BindingAdapters.setHeight(this.placeholderView, headerOffsetFloat);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            // The count shows only above zero.
            BindingAdapters.setVisible(this.mCounterView, ViewDataBinding.safeUnbox(counter) > 0);
            // A null counter unboxes to 0 for the check above, and String.valueOf turns it into
            // the text "null".
            TextViewBindingAdapter.setText(this.mCounterView, String.valueOf(counter));
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loading
        0x2L: iconColor
        0x4L: iconDrawable
        0x8L: headerOffset
        0x10L: titleResId
        0x20L: title
        0x40L: everything (invalidateAll)
        0x80L / 0x100L: headerOffset set / missing
        0x200L / 0x400L: loading false / true
        0x800L / 0x1000L: no title resource / title resource
        0x2000L / 0x4000L: iconColor missing / set
        0x8000L: hasConnection
        0x10000L: contentOffset
        0x20000L: counter
    */
}
