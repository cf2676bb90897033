/*
 * Binds the add-person login-code layout to its view model, showing the person's name and wiring
 * the header close icon and the button. The constructor maps nine views and calls invalidateAll,
 * so the first executeBindings attaches the click actions. setVariable and onFieldChange only set
 * dirty bits and request a rebind. executeBindings then reads and clears those bits under the lock
 * and sets the name text on each pass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * The login code of a person just added (follow_function_activity_add_person_login_code): their
 * name above the two rows the activity fills with the code's characters; the header's close icon
 * and the button leave the screen. Dirty bits: 0x1 name, 0x2 view model, 0x4 all.
 */
public class FollowFunctionActivityAddPersonLoginCodeBinding extends FollowFunctionAddPersonLoginCodeBinding {
    private final CustomHeader header;
    private final TextView nameView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FollowFunctionActivityAddPersonLoginCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private FollowFunctionActivityAddPersonLoginCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the view model's name.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (CardView) bindings[7]
                , (NestedScrollViewWithTransparentHeader) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (CustomHeader) bindings[1]
                , (RelativeLayout) bindings[0]
                , (View) bindings[2]
        );
        this.header = (CustomHeader) bindings[1];
        this.nameView = (TextView) bindings[3];
        // Clears the tag on all nine mapped views, the root included, because each is now reached
        // through a field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47, the view model, is accepted. A value of another type throws
        // ClassCastException at the cast.
        if (47 != variableId) {
            return false;
        }
        this.viewModel = (FollowFunctionAddPersonLoginCodeViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name LiveData registered in executeBindings. Field id 0 means its value
        // changed, so bit 0x1 is set and returning true schedules a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowFunctionAddPersonLoginCodeViewModel viewModel = this.viewModel;
        LiveData<String> name = viewModel != null ? viewModel.name : null;
        // Runs on every pass, so a new view model moves the observer to its name, and a null view
        // model drops it and clears the text.
        updateLiveDataRegistration(0, name);
        nameView.setText(name != null ? name.getValue() : null);
        // Mask 0x6 means the view model changed or everything was invalidated. A null view model
        // leaves the divider height as it was.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            BindingAdapters.setHeight(divider, viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // this.viewModel is read at click time, so a view model set after binding still
            // receives goBack. Until one is set, the clicks do nothing.
            Runnable close = () -> {
                if (this.viewModel != null) {
                    this.viewModel.goBack();
                }
            };
            CustomHeader.bindLeftIconClick(header, close);
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_close);
            button.setOnClickListener(view -> close.run());
        }
    }
}
