/*
 * Binds a dialog layout of thirteen views to a DialogMessage and a DynamicDialogViewModel using
 * the Android data binding runtime. Setting either variable, or a change in one of ten observed
 * LiveData slots, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears those bits and updates only the views that depend on them. The dialog supplies static
 * content (texts, resource ids, icon, header colour), preferring a non-zero resource id over a
 * plain string, while the view model supplies visibility, orientation, tint and enabled state.
 * Clicks and text edits return through the indexed callbacks into onClick2 and onTextChanged,
 * which forward them to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.mijnstucommapp.views.dynamic_dialog.DynamicDialogViewModel;
import com.velsazo.studentapp.R;

/**
 * Implementing both indexed callback interfaces lets one instance handle all three click listeners
 * and the text watcher, which it tells apart by the source id each callback was created with.
 */
public class FragmentDynamicDialogBindingImpl extends DynamicDialogBinding implements IndexedClickListener.ClickHandler, IndexedTextWatcher.TextChangedHandler {
    /**
     * Both tables are null, so mapBindings registers no included layouts and no views found only
     * by id; all thirteen bound views come from tagged elements.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The three click callbacks and the text watcher are created once in the constructor and
     * attached only on a full invalidate pass, so they outlive any later change of dialog or view
     * model.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final TextViewBindingAdapter.AfterTextChanged mInverseBindingListener;
    private final View.OnClickListener mCallback3;
    /**
     * Pending-change bits: slot n of the observed LiveData sets 1 << n (slots 0 to 9 give 1 to
     * 512), 1024 means the dialog changed, 2048 the view model changed and 4096 a full invalidate.
     * Every access is guarded by synchronized(this); the -1 start is replaced by 4096 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDynamicDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns the 13 tagged views in an array
        // indexed by their tag number, which the private constructor then casts into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDynamicDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots (0 to 9) used by onFieldChange and
        // updateLiveDataRegistration; the array indices must match the view order
        // DynamicDialogBinding's constructor expects, or the casts will fail.
        super(bindingComponent, root, 10
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (CardView) bindings[0]
                , (TextInputEditText) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate each view,
        // leaving the views without leftover tag values.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.card.setTag(null);
        this.inputField.setTag(null);
        this.imageView.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.hintView.setTag(null);
        // Tagging the root lets the data binding runtime find this binding again from the root
        // view.
        setRootTag(root);
        // The ids passed here are the sourceId values switched on in onClick2 (2,
        // 3, 4). The text watcher uses 1, which is ignored. All four must exist before
        // invalidateAll because the first pass attaches them.
        this.mCallback1 = new IndexedClickListener(this, 2);
        this.mCallback2 = new IndexedClickListener(this, 3);
        this.mInverseBindingListener = new IndexedTextWatcher(this, 1);
        this.mCallback3 = new IndexedClickListener(this, 4);
        // Sets bit 4096 so the first executeBindings pass treats every view, listener and LiveData
        // slot as dirty.
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0, which data binding sends when the whole
     * LiveData value changed; it ORs its slot bit into mDirtyFlags and returns true so the runtime
     * schedules a rebind, and reports any other fieldId as unhandled. This one marks bit 1, which
     * makes executeBindings re-read the text length and recolour the input field.
     */
    private boolean onChangeModelCount(LiveData<Integer> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 7 is registered from canBeDismissed. It marks bit 128, which controls the input
     * layout visibility.
     */
    private boolean onChangeModelSecondaryFlag(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 512, so only the enabled state guarded by mask 0x1a00 is recomputed on the next
     * pass.
     */
    private boolean onChangeModelPositiveEnabled(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 16, which makes the next pass reselect the header layout orientation.
     */
    private boolean onChangeModelVertical(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 256, which recomputes the visibility guarded by mask 0x1900.
     */
    private boolean onChangeModelNegativeVisibility(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 4, which recomputes the visibility guarded by mask 0x1804.
     */
    private boolean onChangeModelNeutralVisibility(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 2, which recomputes the visibility guarded by mask 0x1802.
     */
    private boolean onChangeModelPositiveVisibility(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 32, which recomputes the footer layout visibility.
     */
    private boolean onChangeModelFooterVisible(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 8, which recomputes the message view visibility; the message text itself depends
     * only on the dialog.
     */
    private boolean onChangeModelMessageVisible(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 64, which recomputes only the root layout visibility; its background depends on
     * the dialog and view model bits instead.
     */
    private boolean onChangeModelRootVisible(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true while any bit is set, including the 4096 left by the constructor, until
     * executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 4096 instead of ORing; because every mask tested in executeBindings
     * includes that bit, the next pass recomputes everything and re-registers all ten LiveData
     * slots.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        // requestRebind schedules the pass rather than running executeBindings immediately, so
        // several changes in a row are folded into one pass.
        requestRebind();
    }

    /**
     * Routes a LiveData change to the helper for its slot; the slot numbers here must stay in step
     * with those passed to updateLiveDataRegistration in executeBindings. An unknown slot returns
     * false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCount((LiveData) object, fieldId);
            case 1:
                return onChangeModelPositiveVisibility((LiveData) object, fieldId);
            case 2:
                return onChangeModelNeutralVisibility((LiveData) object, fieldId);
            case 3:
                return onChangeModelMessageVisible((LiveData) object, fieldId);
            case 4:
                return onChangeModelVertical((LiveData) object, fieldId);
            case 5:
                return onChangeModelFooterVisible((LiveData) object, fieldId);
            case 6:
                return onChangeModelRootVisible((LiveData) object, fieldId);
            case 7:
                return onChangeModelSecondaryFlag((LiveData) object, fieldId);
            case 8:
                return onChangeModelNegativeVisibility((LiveData) object, fieldId);
            case 9:
                return onChangeModelPositiveEnabled((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only the two variable ids 18 and 47, the same ids announced by notifyPropertyChanged
     * in setDialog and setViewModel; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (18 == variableId) {
            setDialog((DialogMessage) value);
        } else if (47 != variableId) {
            return false;
        } else {
            setViewModel((DynamicDialogViewModel) value);
        }
        return true;
    }

    /**
     * Stores the dialog before marking bit 1024 so the scheduled pass reads the new object. A null
     * dialog is allowed and yields null texts, no icon and the view model's default header colour.
     */
    @Override
    public void setDialog(@Nullable DialogMessage dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        // notifyPropertyChanged informs observers of this binding's own properties; requestRebind
        // then schedules the pass that applies the new dialog.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Runs after each edit because the watcher is installed in the afterTextChanged position;
     * sourceId is ignored since only one watcher exists, and edits made while no view model is set
     * are dropped.
     */
    @Override
    public final void onTextChanged(int sourceId, Editable callbackArg_0) {
        DynamicDialogViewModel dynamicDialogViewModel = this.viewModel;
        if (dynamicDialogViewModel != null) {
            dynamicDialogViewModel.setText(callbackArg_0);
        }
    }

    /**
     * Each case passes the runnable and listener pair of one DialogMessage button to
     * viewModel.confirm. The click is ignored unless both the dialog and the view model are set at
     * that moment, and unknown source ids do nothing.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        DialogMessage dialogMessage;
        DynamicDialogViewModel viewModel;
        boolean viewModelJavaLangObjectNull2;
        switch (sourceId) {
            case 2:
                dialogMessage = this.dialog;
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull2 = viewModel != null;
                if (dialogMessage != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull2 && viewModelJavaLangObjectNull) {
                    viewModel.confirm(dialogMessage.getOnNegativeButtonRunnable(), dialogMessage.getNegativeButtonClickListener());
                    return;
                }
                return;
            case 3:
                dialogMessage = this.dialog;
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull2 = viewModel != null;
                if (dialogMessage != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull2 && viewModelJavaLangObjectNull) {
                    viewModel.confirm(dialogMessage.getOnNeutralButtonRunnable(), dialogMessage.getNeutralButtonClickListener());
                    return;
                }
                return;
            case 4:
                dialogMessage = this.dialog;
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull2 = viewModel != null;
                if (dialogMessage != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull2 && viewModelJavaLangObjectNull) {
                    viewModel.confirm(dialogMessage.getOnPositiveButtonRunnable(), dialogMessage.getPositiveButtonClickListener());
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Works like setDialog but marks bit 2048; since every LiveData mask includes 2048, a new view
     * model makes all ten slots be fetched again and re-registered, dropping the observers on the
     * previous model.
     */
    public void setViewModel(@Nullable DynamicDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Works in three stages: derive values from the dialog, derive values from the view model's
     * LiveData, then push them into views, each guarded by the bits it depends on. Bits above 4096
     * are set only in the local copy and record which side of each resource-or-text choice was
     * taken, so later code fetches just the value that will be used.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogMessage dialogMessage = this.dialog;
        DynamicDialogViewModel viewModel = this.viewModel;
        boolean hasIcon;
        boolean hasHintRes;
        boolean hasPositiveTextRes;
        boolean hasNeutralTextRes;
        boolean hasTitleRes;
        boolean hasMessageRes;
        boolean hasNegativeTextRes;
        boolean hasInputHintRes;
        int backgroundColor;
        boolean hasBackgroundColor;
        int hintRes;
        int positiveTextRes;
        int neutralTextRes;
        int titleRes;
        int messageRes;
        int iconRes;
        int negativeTextRes;
        int inputHintRes;
        // 0x1c00 is dialog, view model or full invalidate. The view model takes part because the
        // header colour fallback depends on it, while the texts and icon below depend only on the
        // dialog (0x1400).
        if ((dirtyFlags & 0x1c00L) != 0L) {
            long dialogFlags = dirtyFlags & 0x1400L;
            if (dialogFlags != 0L) {
                Integer hintResBoxed;
                Integer positiveTextResBoxed;
                Integer neutralTextResBoxed;
                Integer titleResBoxed;
                Integer messageResBoxed;
                Integer negativeTextResBoxed;
                Integer inputHintResBoxed;
                // A null dialog gives null boxed ids, which safeUnbox turns into 0, so every
                // has...Res flag below becomes false and the plain getters are chosen.
                if (dialogMessage != null) {
                    hintResBoxed = dialogMessage.getSubTitleId();
                    positiveTextResBoxed = dialogMessage.getPositiveButtonTextId();
                    neutralTextResBoxed = dialogMessage.getNeutralButtonTextId();
                    titleResBoxed = dialogMessage.getTitleId();
                    messageResBoxed = dialogMessage.getDescriptionId();
                    iconRes = dialogMessage.getHeaderDrawableId();
                    negativeTextResBoxed = dialogMessage.getNegativeButtonTextId();
                    inputHintResBoxed = dialogMessage.getHintId();
                } else {
                    hintResBoxed = null;
                    positiveTextResBoxed = null;
                    neutralTextResBoxed = null;
                    titleResBoxed = null;
                    messageResBoxed = null;
                    iconRes = 0;
                    negativeTextResBoxed = null;
                    inputHintResBoxed = null;
                }
                hintRes = ViewDataBinding.safeUnbox(hintResBoxed);
                positiveTextRes = ViewDataBinding.safeUnbox(positiveTextResBoxed);
                neutralTextRes = ViewDataBinding.safeUnbox(neutralTextResBoxed);
                titleRes = ViewDataBinding.safeUnbox(titleResBoxed);
                messageRes = ViewDataBinding.safeUnbox(messageResBoxed);
                // A header drawable id of 0 means no icon; marker 0x10000000 requests loading the
                // drawable and 0x8000000 records that none is needed.
                hasIcon = iconRes != 0;
                negativeTextRes = ViewDataBinding.safeUnbox(negativeTextResBoxed);
                inputHintRes = ViewDataBinding.safeUnbox(inputHintResBoxed);
                if (dialogFlags != 0L) {
                    if (hasIcon) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // For each text a non-zero resource id wins, and the marker chosen below decides
                // whether getString or the plain getter runs later. Example: titleId 0 with title
                // "Hi" sets 0x800000, so getTitle supplies "Hi" and getString is never called with
                // id 0.
                hasHintRes = hintRes != 0;
                hasPositiveTextRes = positiveTextRes != 0;
                hasNeutralTextRes = neutralTextRes != 0;
                hasTitleRes = titleRes != 0;
                hasMessageRes = messageRes != 0;
                hasNegativeTextRes = negativeTextRes != 0;
                hasInputHintRes = inputHintRes != 0;
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (hasHintRes) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (hasPositiveTextRes) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (hasNeutralTextRes) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Same pattern written as a ternary: 16777216 (0x1000000) selects the title
                // resource, 8388608 (0x800000) the plain title.
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasTitleRes ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    // 4294967296 (0x100000000) selects the description resource, 2147483648
                    // (0x80000000) the plain description.
                    dirtyFlags |= hasMessageRes ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (hasNegativeTextRes) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (hasInputHintRes) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                // Reached when only the view model changed; these zeros are never written to views
                // because the dialogDirty check later skips every dialog-derived setter.
                hasHintRes = false;
                hasPositiveTextRes = false;
                hintRes = 0;
                positiveTextRes = 0;
                neutralTextRes = 0;
                titleRes = 0;
                messageRes = 0;
                iconRes = 0;
                negativeTextRes = 0;
                inputHintRes = 0;
                hasIcon = false;
                hasNeutralTextRes = false;
                hasTitleRes = false;
                hasMessageRes = false;
                hasNegativeTextRes = false;
                hasInputHintRes = false;
            }
            // Read whenever the dialog or the view model changed so the colour fallback can be
            // recomputed; a colour of 0 counts as not set.
            if (dialogMessage != null) {
                backgroundColor = dialogMessage.getHeaderColor();
            } else {
                backgroundColor = 0;
            }
            hasBackgroundColor = backgroundColor != 0;
            // 0x10000000000 keeps the dialog colour; 0x8000000000 asks for the view model's
            // default header colour instead.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                if (hasBackgroundColor) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            // No dialog, view model or invalidate bit is pending, so these placeholders are never
            // applied: every guard that would write them stays false.
            positiveTextRes = 0;
            neutralTextRes = 0;
            hasHintRes = false;
            hasPositiveTextRes = false;
            inputHintRes = 0;
            titleRes = 0;
            messageRes = 0;
            hintRes = 0;
            hasIcon = false;
            hasNeutralTextRes = false;
            hasTitleRes = false;
            hasMessageRes = false;
            hasNegativeTextRes = false;
            hasInputHintRes = false;
            backgroundColor = 0;
            hasBackgroundColor = false;
            iconRes = 0;
            negativeTextRes = 0;
        }
        int positiveVisibility;
        int inputTint;
        int negativeVisibility;
        int iconTint;
        int inputLayoutVisibility;
        int neutralVisibility;
        int messageVisibility;
        int orientation;
        int footerVisibility;
        int rootVisibility;
        boolean positiveEnabled;
        // 0x1bff covers every LiveData slot plus view model and full invalidate; a change of the
        // dialog alone never enters this stage.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            // Each block below fetches one LiveData from the view model, registers it under a
            // fixed slot so later value changes return through onFieldChange, and turns its
            // current value into a view property. With no view model the slot is registered with
            // null, which removes any earlier observer, and the value falls back to 0 or false.
            long inputLengthFlags = dirtyFlags & 0x1801L;
            if (inputLengthFlags != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.textLength();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                // The input turns red once the text is longer than 255 characters
                boolean tooLong;
                // A missing LiveData or null value unboxes to 0. Example: length 256 selects
                // default_red, while 255 or an unset value selects default_blue.
                if (ViewDataBinding.safeUnbox(data != null ? data.getValue() : null) > 255) {
                    tooLong = true;
                } else {
                    tooLong = false;
                }
                if (inputLengthFlags != 0L) {
                    dirtyFlags |= tooLong ? 1073741824L : 536870912L;
                }
                TextInputEditText tintTarget;
                int colorRes;
                if (tooLong) {
                    tintTarget = this.inputField;
                    colorRes = R.color.default_red;
                } else {
                    tintTarget = this.inputField;
                    colorRes = R.color.default_blue;
                }
                // The colour resource is resolved through the input field's context, so it follows
                // that view's theme and configuration.
                inputTint = ViewDataBinding.getColorFromResource(tintTarget, colorRes);
            } else {
                inputTint = 0;
            }
            long positiveFlags = dirtyFlags & 0x1802L;
            if (positiveFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isButtonVisible(DynamicDialogViewModel.DialogButton.POSITIVE);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // A null value counts as false, so the view stays hidden (8, View.GONE) until the
                // LiveData reports true, which gives 0 (View.VISIBLE).
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (positiveFlags != 0L) {
                    dirtyFlags |= visible ? 65536L : 32768L;
                }
                if (!visible) {
                    positiveVisibility = 8;
                } else {
                    positiveVisibility = 0;
                }
            } else {
                positiveVisibility = 0;
            }
            long neutralFlags = dirtyFlags & 0x1804L;
            if (neutralFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isButtonVisible(DynamicDialogViewModel.DialogButton.NEUTRAL);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (neutralFlags != 0L) {
                    dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
                }
                if (!visible) {
                    neutralVisibility = 8;
                } else {
                    neutralVisibility = 0;
                }
            } else {
                neutralVisibility = 0;
            }
            long messageFlags = dirtyFlags & 0x1808L;
            if (messageFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.hasExtras();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (messageFlags != 0L) {
                    dirtyFlags |= visible ? 68719476736L : 34359738368L;
                }
                if (!visible) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            long orientationFlags = dirtyFlags & 0x1810L;
            if (orientationFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.hasPrimaryAction();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                // true maps to 1 (LinearLayout.VERTICAL); false or a null value maps to 0
                // (LinearLayout.HORIZONTAL).
                orientation = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null) ? 1 : 0;
                if (orientationFlags != 0L) {
                    dirtyFlags |= orientation != 0 ? 17179869184L : 8589934592L;
                }
            } else {
                orientation = 0;
            }
            // The icon tint comes from a plain getter, not LiveData, so it is refreshed only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                iconTint = viewModel.getToolbarTextColor();
            } else {
                iconTint = 0;
            }
            long footerFlags = dirtyFlags & 0x1820L;
            if (footerFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.hasExtras();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (footerFlags != 0L) {
                    dirtyFlags |= visible ? 4194304L : 2097152L;
                }
                if (!visible) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            long rootFlags = dirtyFlags & 0x1840L;
            if (rootFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.hasResources();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (rootFlags != 0L) {
                    dirtyFlags |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    rootVisibility = 8;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
            long inputLayoutFlags = dirtyFlags & 0x1880L;
            if (inputLayoutFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.canBeDismissed();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (inputLayoutFlags != 0L) {
                    dirtyFlags |= visible ? 17592186044416L : 8796093022208L;
                }
                if (!visible) {
                    inputLayoutVisibility = 8;
                } else {
                    inputLayoutVisibility = 0;
                }
            } else {
                inputLayoutVisibility = 0;
            }
            long negativeFlags = dirtyFlags & 0x1900L;
            if (negativeFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isButtonVisible(DynamicDialogViewModel.DialogButton.NEGATIVE);
                    // The hidden value 8 is preset in both branches and changed to 0 below only
                    // when the LiveData reports true, matching the other visibility blocks.
                    negativeVisibility = 8;
                } else {
                    negativeVisibility = 8;
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (negativeFlags != 0L) {
                    dirtyFlags |= visible ? 16384L : 8192L;
                }
                if (visible) {
                    negativeVisibility = 0;
                }
            } else {
                negativeVisibility = 0;
            }
            // Slot 9 drives an enabled state; a missing view model or a null value leaves the view
            // disabled.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isWithinLimit();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                positiveEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                positiveEnabled = false;
            }
        } else {
            positiveEnabled = false;
            negativeVisibility = 0;
            neutralVisibility = 0;
            messageVisibility = 0;
            positiveVisibility = 0;
            inputTint = 0;
            footerVisibility = 0;
            inputLayoutVisibility = 0;
            rootVisibility = 0;
            orientation = 0;
            iconTint = 0;
        }
        // Strings and the drawable are fetched only when the matching marker bit was set above, so
        // getString and ContextCompat.getDrawable never see resource id 0, and the plain getters
        // run only for a non-null dialog.
        String neutralTextFromRes;
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            neutralTextFromRes = getRoot().getContext().getString(neutralTextRes);
        } else {
            neutralTextFromRes = null;
        }
        String hintText;
        if ((dirtyFlags & 0x80000L) != 0L && dialogMessage != null) {
            hintText = dialogMessage.getSubTitle();
        } else {
            hintText = null;
        }
        String negativeText = (dirtyFlags & 0x2000000000L) != 0L && dialogMessage != null ? dialogMessage.getNegativeButtonText() : null;
        String hintTextFromRes;
        if ((dirtyFlags & 0x100000L) != 0L) {
            hintTextFromRes = getRoot().getContext().getString(hintRes);
        } else {
            hintTextFromRes = null;
        }
        String positiveText = (dirtyFlags & 0x20000L) != 0L && dialogMessage != null ? dialogMessage.getPositiveButtonText() : null;
        String inputHintFromRes;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            inputHintFromRes = getRoot().getContext().getString(inputHintRes);
        } else {
            inputHintFromRes = null;
        }
        String neutralText = (dirtyFlags & 0x200000000000L) != 0L && dialogMessage != null ? dialogMessage.getNeutralButtonText() : null;
        String negativeTextFromRes;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            negativeTextFromRes = getRoot().getContext().getString(negativeTextRes);
        } else {
            negativeTextFromRes = null;
        }
        String message = (dirtyFlags & 0x80000000L) != 0L && dialogMessage != null ? dialogMessage.getDescription() : null;
        String inputHint = (dirtyFlags & 0x20000000000L) != 0L && dialogMessage != null ? dialogMessage.getHint() : null;
        String positiveTextFromRes;
        if ((dirtyFlags & 0x40000L) != 0L) {
            positiveTextFromRes = getRoot().getContext().getString(positiveTextRes);
        } else {
            positiveTextFromRes = null;
        }
        String title;
        if ((dirtyFlags & 0x800000L) != 0L && dialogMessage != null) {
            title = dialogMessage.getTitle();
        } else {
            title = null;
        }
        String titleFromRes = (dirtyFlags & 0x1000000L) != 0L ? getRoot().getContext().getString(titleRes) : null;
        String messageFromRes = (dirtyFlags & 0x100000000L) != 0L ? getRoot().getContext().getString(messageRes) : null;
        Drawable icon;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            icon = ContextCompat.getDrawable(getRoot().getContext(), iconRes);
        } else {
            icon = null;
        }
        // The view model default is read only when the dialog colour is 0 and a view model exists;
        // otherwise it stays 0.
        int defaultBackgroundColor = (dirtyFlags & 0x8000000000L) != 0L && viewModel != null ? viewModel.getHeaderBackgroundColor() : 0;
        // Dialog-derived texts, hint and icon are applied only when bit 1024 or 4096 is pending.
        long dialogDirty = dirtyFlags & 0x1400L;
        String inputHintValue;
        String neutralValue;
        String negativeValue;
        // The has...Res flags pick between the resource string and the plain getter result; the
        // icon is dropped when the drawable id was 0.
        if (dialogDirty != 0L) {
            // A resource id, when set, takes precedence over the plain text
            if (hasPositiveTextRes) {
                positiveText = positiveTextFromRes;
            }
            if (hasHintRes) {
                hintText = hintTextFromRes;
            }
            if (hasTitleRes) {
                title = titleFromRes;
            }
            if (!hasIcon) {
                icon = null;
            }
            if (hasMessageRes) {
                message = messageFromRes;
            }
            inputHintValue = hasInputHintRes ? inputHintFromRes : inputHint;
            neutralValue = !hasNeutralTextRes ? neutralText : neutralTextFromRes;
            negativeValue = hasNegativeTextRes ? negativeTextFromRes : negativeText;
        } else {
            icon = null;
            inputHintValue = null;
            hintText = null;
            message = null;
            title = null;
            neutralValue = null;
            negativeValue = null;
            positiveText = null;
        }
        // A dialog colour of 0 means "not set", so the viewModel default is used.
        // getHeaderBackgroundColor is read only when marker 0x8000000000 says the dialog colour
        // is 0. As a result, a fully transparent colour (0) cannot be chosen through the dialog.
        long backgroundDirty = 0x1c00L & dirtyFlags;
        // When neither the dialog nor the view model changed, backgroundDirty also guards the
        // background write below, so the placeholder 0 never reaches the view.
        if (backgroundDirty != 0L) {
            if (!hasBackgroundColor) {
                backgroundColor = defaultBackgroundColor;
            }
        } else {
            backgroundColor = 0;
        }
        // Listeners and the text watcher are attached only when bit 4096 is pending, which
        // invalidateAll sets; changing the dialog or view model later does not re-attach them.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.positiveButton.setOnClickListener(mCallback1);
            this.negativeButton.setOnClickListener(mCallback2);
            this.neutralButton.setOnClickListener(mCallback3);
            // The watcher goes in the afterTextChanged position with the other slots null, so only
            // onTextChanged receives edits.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, mInverseBindingListener, null);
        }
        // All dialog texts, the input hint and the icon are written together, so a null dialog
        // clears them to null in one pass.
        if (dialogDirty != 0L) {
            TextViewBindingAdapter.setText(this.positiveButton, negativeValue);
            TextViewBindingAdapter.setText(this.negativeButton, neutralValue);
            TextViewBindingAdapter.setText(this.neutralButton, positiveText);
            this.inputField.setHint(inputHintValue);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
            TextViewBindingAdapter.setText(this.hintView, hintText);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            this.positiveButton.setVisibility(negativeVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.negativeButton.setVisibility(neutralVisibility);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            this.neutralButton.setEnabled(positiveEnabled);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.neutralButton.setVisibility(positiveVisibility);
        }
        // View.setBackgroundTintList exists only from API 21, so on older devices the length-based
        // tint is not applied.
        if ((dirtyFlags & 0x1801L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.inputField.setBackgroundTintList(Converters.convertColorToColorStateList(inputTint));
        }
        // Reapplied whenever the view model changes or on a full invalidate, using the value read
        // from getToolbarTextColor.
        if ((dirtyFlags & 0x1800L) != 0L) {
            BindingAdapters.setTint(this.imageView, iconTint);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.headerLayout.setOrientation(orientation);
        }
        if ((0x1820L & dirtyFlags) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((0x1840L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        // convertColorToDrawable wraps the colour in a ColorDrawable; the colour is the dialog's
        // header colour or, when that is 0, the view model default.
        if (backgroundDirty != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // Hidden (8) when canBeDismissed reports false or has no value yet.
        if ((0x1880L & dirtyFlags) != 0L) {
            this.inputLayout.setVisibility(inputLayoutVisibility);
        }
        // Only visibility follows slot 3; the message text is written in the dialog block, so a
        // hidden message keeps its text.
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.messageView.setVisibility(messageVisibility);
        }
    }
}
