/*
 * Binds one staff member and a LecturerDisplay presenter to a card showing an avatar, full name,
 * abbreviation and faculty subtitle. Each setter ORs a dirty bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads only what
 * the set bits require, and writes each view group whose mask matches. A tap on the container goes
 * through IndexedClickListener into onClick2, which hands the current staff member to the
 * presenter.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

public class FragmentLecturerOverviewListItemBindingImpl extends StaffMemberItemBinding implements IndexedClickListener.ClickHandler {

    /**
     * Both are null because the layout has no included layouts and no views matched only by id, so
     * mapBindings finds all six views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    /**
     * Created once with index 1, and attached to the container only during a full invalidation,
     * since it never depends on the bound variables.
     */
    private final View.OnClickListener mCallback1;
    private final ImageView avatar;
    private final TextView fullNameView;
    private final TextView abbreviationView;
    private final TextView subtitleView;
    /* dirty flags
        0x1: staffMember
        0x2: presenter
        0x4: invalidate all
        0x8 / 0x10: shouldShowFaculty false / true
        0x20 / 0x40: isCompact false / true
    */
    private long mDirtyFlags = -1L;

    public FragmentLecturerOverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLecturerOverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            );
        // The card at index 0 is kept by the superclass as card; every mapped view's tag is
        // cleared once its reference is stored, and setRootTag then ties the root to this binding.
        this.card.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.fullNameView = (TextView) bindings[3];
        this.fullNameView.setTag(null);
        this.abbreviationView = (TextView) bindings[4];
        this.abbreviationView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Replaces the initial -1 mask with just the invalidate-all bit 0x4, which every write
        // group below tests, so the first pass writes every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 18 selects the staff member and 47 the presenter; any other id is not handled
            // here and returns false.
            if (18 == variableId) {
                setStaffMember((StaffMember) variable);
            }
            else if (47 == variableId) {
                setPresenter((LecturerDisplay) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStaffMember(StaffMember StaffMember) {
        this.staffMember = StaffMember;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Stores the presenter in the inherited viewModel field, which both onClick2 and
     * executeBindings read, and marks bit 0x2.
     */
    public void setPresenter(LecturerDisplay viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int _index, View view) {
        // staffMember
        StaffMember staffMember1 = staffMember;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        LecturerDisplay presenter = viewModel;

        // With a null presenter the tap does nothing; the staff member is passed as it stands at
        // tap time and may itself be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onStaffMemberSelected(staffMember1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staffMemberAbbreviation = null;
        java.lang.String staffMemberFullName = null;
        java.lang.String viewModelFacultiesText = null;
        StaffMember staffMember = this.staffMember;
        java.lang.String staffMemberImage = null;
        LecturerDisplay viewModel = this.viewModel;
        Drawable viewModelLetterBadge = null;
        boolean viewModelShouldShowFaculty = false;
        boolean viewModelCompact = false;
        boolean viewModelShouldShowImages = false;
        boolean viewModelIsVisible = false;
        boolean viewModelIsClickable = false;
        boolean staffMemberAbbreviationJavaLangStringEmpty = false;
        boolean flag0 = false;
        boolean flag1 = false;

        if ((dirtyFlags & 0b111L) != 0) {

                // Name and abbreviation are read only when the staff member changed or all is
                // invalidated, the same 0b101 mask that guards their text writes at the end.
                if ((dirtyFlags & 0b101L) != 0 && staffMember != null) {
                    // read staffMember.abbreviation
                    staffMemberAbbreviation = staffMember.getAbbreviation();
                    // read staffMember.fullName
                    staffMemberFullName = staffMember.getFullName();
                }
                // The image is read on any change, including a presenter-only one, because
                // loadImage is called with it together with the presenter's letter badge for this
                // staff member.
                if (staffMember != null) {
                    // read staffMember.image
                    staffMemberImage = staffMember.getImage();
                }

                if (viewModel != null) {
                    // read viewModel.shouldShowFaculty
                    viewModelShouldShowFaculty = viewModel.shouldShowFaculty();
                    // read viewModel.getFacultiesText(staffMember)
                    viewModelFacultiesText = viewModel.getFacultiesText(staffMember);
                    // read viewModel.getLetterBadge(staffMember)
                    viewModelLetterBadge = viewModel.getLetterBadge(staffMember);
                    // read viewModel.isCompact()
                    viewModelCompact = viewModel.isCompact();
                }
            // Records the shouldShowFaculty branch in the local copy only, 0x10 for true and 0x8
            // for false; likewise isCompact below gives 0x40 or 0x20.
            if((dirtyFlags & 0b111L) != 0) {
                if(viewModelShouldShowFaculty) {
                        dirtyFlags |= 0b10000L;
                }
                else {
                        dirtyFlags |= 0b1000L;
                }
            }
            if((dirtyFlags & 0b111L) != 0) {
                if(viewModelCompact) {
                        dirtyFlags |= 0b1000000L;
                }
                else {
                        dirtyFlags |= 0b100000L;
                }
            }
            // These three values depend only on the presenter, so a staff-member-only change
            // (0b001) skips them and leaves their views as they were.
            if((dirtyFlags & 0b110L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shouldShowImages
                    viewModelShouldShowImages = viewModel.shouldShowImages();
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isClickable();
                }
            }
        }
        // Runs when shouldShowFaculty or isCompact is true, re-reading the abbreviation because a
        // presenter-only change skipped the earlier read. Example: shouldShowFaculty true, compact
        // false, abbreviation "AB" sets 0x10, so the non-empty test yields true.
        if ((dirtyFlags & 0b1010000L) != 0) {

                if (staffMember != null) {
                    // read staffMember.abbreviation
                    staffMemberAbbreviation = staffMember.getAbbreviation();
                }
            // read !TextUtils.isEmpty(staffMember.abbreviation)
            staffMemberAbbreviationJavaLangStringEmpty = !TextUtils.isEmpty(staffMemberAbbreviation);
        }
        // Continuing the example, flag1 becomes true and flag0 false: the abbreviation shows and
        // the subtitle hides. A false condition leaves its flag false without consulting the
        // abbreviation.
        if ((dirtyFlags & 0b111L) != 0) {

                // read compact ? !TextUtils.isEmpty(staffMember.abbreviation) : false
                flag0 = viewModelCompact ? staffMemberAbbreviationJavaLangStringEmpty : false;
                // read shouldShowFaculty ? !TextUtils.isEmpty(staffMember.abbreviation) : false
                flag1 = viewModelShouldShowFaculty ? staffMemberAbbreviationJavaLangStringEmpty : false;
        }
        if ((dirtyFlags & 0b100L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
        // As wired here, shouldShowImages drives the container's selectable background, isVisible
        // the avatar's visibility and isClickable the full name's single-line mode.
        if ((dirtyFlags & 0b110L) != 0) {

            BindingAdapters.setSelectableBackground(this.container, viewModelShouldShowImages);
            BindingAdapters.setVisible(this.avatar, viewModelIsVisible);
            this.fullNameView.setSingleLine(viewModelIsClickable);
        }
        if ((dirtyFlags & 0b111L) != 0) {

            BindingAdapters.loadImage(this.avatar, staffMemberImage, viewModelLetterBadge);
            BindingAdapters.setVisible(this.abbreviationView, flag1);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFacultiesText);
            BindingAdapters.setVisible(this.subtitleView, flag0);
        }
        // On a presenter-only change these text views keep their previous strings, since the
        // values were not re-read for that mask.
        if ((dirtyFlags & 0b101L) != 0) {

            TextViewBindingAdapter.setText(this.fullNameView, staffMemberFullName);
            TextViewBindingAdapter.setText(this.abbreviationView, staffMemberAbbreviation);
        }
    }
}
