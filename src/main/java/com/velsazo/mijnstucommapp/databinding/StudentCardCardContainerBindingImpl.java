/*
 * Binds a StudentCard and a StudentCardViewModel to the student card container views: photo,
 * barcode, status icon, name, date of birth, student number, a details container and disclaimer
 * text. Each setter records which input changed as a bit in dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, then updates only the views whose inputs are
 * among them. The details container also follows a LiveData from the view model, observed as local
 * field 0, so its changes come back through onFieldChange.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardPhoto;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.ui.studentcard.fragments.StudentCardFragment;
import com.velsazo.studentapp.R;

public class StudentCardCardContainerBindingImpl extends StudentCardCardContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.ll_student_card_info_right to slot 10 of the 11-slot array that mapBindings fills;
     * the constructor passes that slot on as the fifth view argument.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_student_card_info_right, 10);
    }

    /**
     * Bits: 0x1 the details LiveData, 0x2 studentCard, 0x4 viewModel, 0x8 full invalidation.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public StudentCardCardContainerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, includes, viewsWithIds));
    }
    private StudentCardCardContainerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 1 reserves the single observable slot used by the details LiveData
        // registration.
        super(_bindingComponent, _root, 1
                , (ImageView) _bindings[1]
                , (ImageView) _bindings[6]
                , (LinearLayout) _bindings[7]
                , (LinearLayout) _bindings[0]
                , (LinearLayout) _bindings[10]
                , (TextView) _bindings[4]
                , (ImageView) _bindings[5]
                , (TextView) _bindings[2]
                , (TextView) _bindings[3]
                , (TextView) _bindings[8]
                , (TextView) _bindings[9]
        );

        this.cardPhoto.setTag(null);
        this.cardLogo.setTag(null);
        this.detailsContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.cardNumber.setTag(null);
        this.cardStatusIcon.setTag(null);
        this.cardName.setTag(null);
        this.cardValidity.setTag(null);
        this.cardType.setTag(null);
        this.cardId.setTag(null);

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
                // Assigns rather than ORs: the 0x8 bit alone is enough, because every mask tested
                // in executeBindings includes it, so the first pass fills all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Only fieldId 0 marks 0x1 dirty and returns true; any other id returns false and causes no
     * rebind.
     */
    private boolean onDetailsVisibleChanged(LiveData<Boolean> detailsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailsVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not bind, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (40 == variableId) {
            setStudentCard((StudentCard) variable);
        }
        else if (47 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStudentCard(StudentCard StudentCard) {
        this.studentCard = StudentCard;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setViewModel(StudentCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudentCard studentCard = this.studentCard;
        StudentCardPhoto photo = null;
        String dateOfBirth = null,
                data = null,
                studentNumber = null,
                formattedDateOfBirth = null,
                fullName = null;
        Barcode barcode = null;
        StudentCardViewModel viewModel = this.viewModel;

        boolean viewModelShowPhoto = false,
                viewModelDetailsVisible = false,
                viewModelBarcodeVisible = false,
                hasDateOfBirth = false,
                hasStudentNumber = false,
                hasFullName = false;

        Drawable viewModelStatusIcon = null;

        int barcodeVisibility = 0;

        // 0xe means the card, the view model or a full invalidation changed; the card is read here
        // because both the 0xe and 0xa updates use its values.
        if ((dirtyFlags & 0xeL) != 0) {
            if (studentCard != null) {
                dateOfBirth = studentCard.getDateOfBirth();
                photo = studentCard.getPhoto();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                hasDateOfBirth = !TextUtils.isEmpty(dateOfBirth);
            }
            // data stays null when the card or its photo is missing, and that null is what
            // shouldShowPhoto and loadBase64Image receive.
            data = photo != null ? photo.getData() : null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (studentCard != null) {
                    barcode = studentCard.getStudentBarcode();
                    studentNumber = studentCard.getStudentNumber();
                }
                hasStudentNumber = !TextUtils.isEmpty(studentNumber);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // Registering in slot 0 replaces any earlier registration, so a new view model's
                // LiveData is observed instead of the old one; a null view model registers null.
                LiveData<Boolean> detailsVisible = viewModel != null ? viewModel.isDisclaimerVisible() : null;
                updateLiveDataRegistration(0, detailsVisible);

                // safeUnbox turns a null LiveData or a null value into false, which hides the
                // details container.
                viewModelDetailsVisible = ViewDataBinding.safeUnbox(detailsVisible != null ? detailsVisible.getValue() : null);
            }

            // A view model change alone (0x4) still reruns these calls, using the card values read
            // in the 0xe block above.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelShowPhoto = viewModel.shouldShowPhoto(data);
                    formattedDateOfBirth = viewModel.formatValue(dateOfBirth);
                    fullName = viewModel.getFullName(studentCard);
                }
                hasFullName = !TextUtils.isEmpty(fullName);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelStatusIcon = viewModel.getLogoDrawable();
                    viewModelBarcodeVisible = viewModel.shouldShowBarcode();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= viewModelBarcodeVisible ? 32L : 16L;
                }
                barcodeVisibility = viewModelBarcodeVisible ? 0 : 8;
            }
        }
        // Runs only when the card changed or on full invalidation; a view model change by itself
        // leaves the photo image, barcode and student number as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            StudentCardFragment.loadBase64Image(this.cardPhoto, data);
            StudentCardOverviewFragment.bindBarcode(this.cardLogo, barcode);
            // bindBarcode shows a barcode it can draw; the config may still hide it.
            if (viewModel != null && !viewModel.shouldShowBarcode()) this.cardLogo.setVisibility(View.GONE);
            BindingAdapters.setVisible(this.cardNumber, hasDateOfBirth);

            // cardValidity receives the student number and is hidden when that number is null or
            // empty.
            TextViewBindingAdapter.setText(this.cardValidity, studentNumber);
            BindingAdapters.setVisible(this.cardValidity, hasStudentNumber);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.cardPhoto, viewModelShowPhoto);
            TextViewBindingAdapter.setText(this.cardNumber, formattedDateOfBirth);
            TextViewBindingAdapter.setText(this.cardName, fullName);
            BindingAdapters.setVisible(this.cardName, hasFullName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs after the card block, so when both the card and the view model are dirty, this
            // visibility overrides what bindBarcode set.
            this.cardLogo.setVisibility(barcodeVisibility);
            // The view model's drawable goes to cardStatusIcon with ic_logo_menu passed as the
            // fallback; without a view model the drawable is null.
            BindingAdapters.setImageWithFallback(this.cardStatusIcon, viewModelStatusIcon, AppCompatResources.getDrawable(this.cardStatusIcon.getContext(), R.drawable.ic_logo_menu));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd includes the LiveData bit, so a new LiveData value (0x1 alone) updates only this
            // view.
            BindingAdapters.setVisible(this.detailsContainer, viewModelDetailsVisible);
        }
        // 0x8 is set only by invalidateAll, so the disclaimer string is read and applied once per
        // full invalidation; cardType is visible only if that string is non-empty.
        if ((dirtyFlags & 0x8L) != 0) {

                BindingAdapters.setVisible(this.cardType, !TextUtils.isEmpty(getRoot().getContext().getString(R.string.student_card_disclaimer_1)));
            BindingAdapters.setHtmlText(this.cardId, getRoot().getContext().getString(R.string.student_card_disclaimer_1), false, false);
        }
    }
}
