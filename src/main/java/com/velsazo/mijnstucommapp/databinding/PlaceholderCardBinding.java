/*
 * Binds five card values (selected state, progress, badge count, label and icon) onto a card's
 * title text, icon and divider views. Each setter stores its value in the inherited field, ORs one
 * bit into dirtyFlags, announces the property change and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose bits are set. The
 * constructor ends with invalidateAll, which sets bit 32; every mask tested in executeBindings
 * contains 32, so the first pass writes every view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class PlaceholderCardBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so pending work is reported from creation on; the constructor's
     * invalidateAll then replaces it with exactly 32.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout cardContainer;

    public PlaceholderCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a five-slot array of views; the private constructor
        // reads slots 0 to 4, and sViewsWithIds places the card found by id into slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial-binding bit before the first
            // pass has run.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending value bits with 32; that is enough
            // because each view's mask includes bit 32.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is ignored and reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each known variable id to its typed setter; a value of the wrong type fails at
        // the cast, and an unknown id returns false so the caller knows it was not consumed.
        if (19 == variableId) {
            setSelected((Boolean) variable);
        } else if (46 == variableId) {
            setProgress((Float) variable);
        } else if (28 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (30 == variableId) {
            setLabel((String) variable);
        } else if (29 == variableId) {
            setIcon((Drawable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelected(Boolean selected) {
        // The field is assigned before the bit is set, so the pass triggered below reads the new
        // value.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies listeners on this binding, then requestRebind schedules executeBindings rather
        // than running it here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setProgress(Float progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    // Dirty bits: 1 = selected, 2 = progress, 4 = badge count, 8 = label, 16 = icon, 32 = initial binding.
    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a setter that runs after this point sets
        // its bit again and gets its own pass, instead of having that bit wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        float dimension = 0.0F;
        Float progress = this.progress;
        Integer badgeCount = this.badgeCount;
        String label = this.label;
        Drawable icon = this.icon;
        boolean isSelected;
        int titleColor = 0;
        boolean noProgress = false;
        int tintColor = 0;
        int tint = 0;
        boolean noBadgeCount = false;
        // Mask 33 is selected (1) plus initial (32).
        if ((dirtyFlags & 33L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selected value shows the gray
            // title.
            isSelected = safeUnbox(selected);
            if ((dirtyFlags & 33L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if (isSelected) {
                // Example: selected true gives placeholder_title_color; false or null gives
                // text_gray.
                titleColor = getColorFromResource(titleView, R.color.placeholder_title_color);
            } else {
                titleColor = getColorFromResource(titleView, R.color.text_gray);
            }
        }
        if ((dirtyFlags & 34L) != 0L) {
            // A null progress takes the dimension resource below as the divider height; otherwise
            // the Float itself is used, so progress 12.5 sets a height of 12.5.
            noProgress = progress == null;
            if ((dirtyFlags & 34L) != 0L) {
                if (noProgress) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }
        if ((dirtyFlags & 36L) != 0L) {
            // A null badge count falls back to primary_color as the icon tint; any other value is
            // used directly as the tint colour integer.
            noBadgeCount = badgeCount == null;
            if ((dirtyFlags & 36L) != 0L) {
                if (noBadgeCount) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        }
        if ((dirtyFlags & 34L) != 0L) {
            if (noProgress) {
                dimension = divider.getResources().getDimension(R.dimen.header_large_transparent_header_overlay);
            } else {
                dimension = progress;
            }
        }
        if ((dirtyFlags & 36L) != 0L) {
            if (noBadgeCount) {
                tintColor = getColorFromResource(iconView, R.color.primary_color);
            } else {
                tintColor = badgeCount;
            }
            tint = safeUnbox(tintColor);
        }
        // Mask 48 is icon (16) plus initial (32).
        if ((dirtyFlags & 48L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, icon);
        }
        if ((dirtyFlags & 36L) != 0L) {
            BindingAdapters.setTint(iconView, tint);
        }
        if ((dirtyFlags & 33L) != 0L) {
            titleView.setTextColor(titleColor);
        }
        // Mask 40 is label (8) plus initial (32); a null label is passed through to the text
        // adapter.
        if ((dirtyFlags & 40L) != 0L) {
            TextViewBindingAdapter.setText(titleView, label);
        }
        if ((dirtyFlags & 34L) != 0L) {
            BindingAdapters.setHeight(divider, dimension);
        }
    }

    private PlaceholderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the card, 2 the icon, 3 the title, 1 the divider; slot 0, the container, is
        // kept locally below.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        // Clears the tags the layout used to locate these views during mapBindings.
        iconView.setTag(null);
        titleView.setTag(null);
        cardContainer = (LinearLayout) bindings[0];
        cardContainer.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        // Runs last, after every view reference is assigned, so the scheduled first pass can reach
        // all of them.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The placeholder card has an id but no bound expression, so it is found by id and put in
        // slot 4.
        sViewsWithIds.put(R.id.card_placeholder, 4);
    }
}
