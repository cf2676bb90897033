/*
 * Binds a content item to an included icon-button layout styled for WhatsApp. The item's title
 * goes into the included binding, while a fixed green color, the WhatsApp icon and a click
 * callback are pushed only on full invalidation. Setters record which inputs changed as bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes only the affected values into the include, then flushes the include's own pending
 * bindings. A click on the button runs execute, which forwards the current item to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class DynamicContentItemWhatsappBindingImpl extends ButtonItemBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The root view at index 0 holds one include, the button_with_icon layout, whose binding
        // lands at index 1 of the mapped bindings array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(
            0, new String[] {"button_with_icon"}, new int[] {1}, new int[] { com.velsazo.studentapp.R.layout.button_with_icon});
        viewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layout;
    // listeners
    private final java.lang.Runnable callback;
    /**
     * Bit meanings: 0x1 include changed, 0x2 item set, 0x4 view model set, 0x8 full invalidation.
     * It starts at -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public DynamicContentItemWhatsappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private DynamicContentItemWhatsappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; field 0 is the included binding, which
        // onFieldChange routes to onChangeIncludeLayout.
        super(bindingComponent, root, 1
            , (com.velsazo.mijnstucommapp.databinding.ItemBinding) bindings[1]
            );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its views are rebuilt along with this one.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings flushes the include at
        // its end.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 9 and 47 are the same ids the two setters pass to notifyPropertyChanged; any
            // other id returns false so the caller knows the variable was not taken.
            if (9 == variableId) {
                setItem((DynamicContentItem) variable);
            }
            else if (47 == variableId) {
                setViewModel((DynamicContentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(DynamicContentItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DynamicContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true; any other field id is reported as unhandled.
     */
    private boolean onChangeIncludeLayout(com.velsazo.mijnstucommapp.databinding.ItemBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.velsazo.mijnstucommapp.databinding.ItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void execute(int callbackArg_0) {
        // item
        DynamicContentItem item = this.item;
        // viewModel
        DynamicContentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onItemClicked(item)



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Item and view model are read at click time rather than bind time, so a click right after
        // setItem already uses the new item; with no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked(item);
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock so that a setter running during the rebind
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field item.title
        java.lang.String itemTitle = null;
        // field item
        DynamicContentItem item = this.item;

        // Mask 0xa is item (0x2) or full invalidation (0x8). Example: construction leaves 0x8,
        // then setItem makes it 0xa, so the title is read; a later setViewModel alone gives 0x4
        // and skips this block. A null item leaves the title null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Passes the green color resource value through setBadgeCount, then the white WhatsApp
            // icon and the Runnable built in the constructor with index 1 that execute receives
            // and ignores. None of these depend on item or view model, so they are set only on
            // full invalidation.
            this.itemBinding.setBadgeCount(ViewDataBinding.getColorFromResource(this.getRoot(), com.velsazo.studentapp.R.color.button_whatsapp_green));
            this.itemBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), com.velsazo.studentapp.R.drawable.ic_whatsapp_white));
            this.itemBinding.setClickAction(callback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemBinding.setTitle(itemTitle);
        }
        // Runs the include's bindings now so the values just set reach its views in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.itemBinding);
    }

}
