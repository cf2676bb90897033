/*
 * Binds one contact card (avatar, title, name, email and phone icons, bottom margin) from three
 * variables: expanded (bit 0x1), contact (0x2) and viewModel (0x4), with 0x8 meaning a full
 * rebind. No LiveData is observed, so the views change only when one of the setters runs and the
 * next executeBindings pass reads the stored fields. Each setter stores its value, marks its bit,
 * notifies the property id and requests a rebind. Taps on the email and phone icons go through
 * indexed click listeners to onClick2, which tells them apart by source id and forwards the
 * contact's types to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.contacts.Contact;
import com.velsazo.mijnstucommapp.models.contacts.ContactType;
import com.velsazo.studentapp.R;

import java.util.List;

public class ContactCardBinding extends ContactsOverviewBinding implements
    IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ContactCardBinding(DataBindingComponent bindingComponent, View root) {
    // sViewsWithIds is null because every one of the 6 mapped views has a binding expression.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ContactCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observer slots: nothing here is LiveData, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.cardContact.setTag(null);
    this.ivEmail.setTag(null);
    this.ivPhone.setTag(null);
    this.ivAvatar.setTag(null);
    this.tvExpandableContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // The indices must match the cases in onClick2: 2 opens phone actions and 1 opens email
    // actions; ivPhone gets mCallback4 and ivEmail gets mCallback3.
    this.mCallback4 = new IndexedClickListener(this, 2);
    this.mCallback3 = new IndexedClickListener(this, 1);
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
        // 0x8 is inside every mask tested in executeBindings (0x9, 0xe, 0xa, 0x8), so it forces a
        // complete pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false; 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 17 is expanded, 18 is contact and 47 is viewModel; any other id returns false.
    if (17 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (18 == variableId) {
      setContact((Contact) variable);
    }
    else if (47 == variableId) {
      setViewModel((ContactsOverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setContact(Contact Contact) {
    this.contact = Contact;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ContactsOverviewViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable viewModelCreateAvatarDrawableContact = null;
    boolean viewModelHasEmailContactGetContactTypes = false;
    boolean viewModelHasPhoneContactGetContactTypes = false;
    float rootD0xdef279a6dimenCardContentMarginBottomLargeRootD0xdef279a6dimenZeroDp = 0.0F;
    String SLoadImageViewIvAvatarContactGetPhoto = null;
    String contactGetName = null;
    String contactGetTitle = null;
    Contact Contact = contact;
    ContactsOverviewViewModel ViewModel = viewModel;
    List<ContactType> contactGetContactTypes = null;
    boolean BooleanTrueBooleanJavaLangObjectNullContact = false;
    Boolean viewModelHasPhoneType = null;
    Boolean viewModelHasEmailType = null;
    Boolean Expanded = expanded;

    // 0x9 is expanded or full. safeUnbox turns a null expanded into false, so an unset flag gives
    // the zero_dp bottom margin; true gives card_content_margin_bottom_large.
    if ((dirtyFlags & 0x9L) != 0) {

        // read ViewDataBinding.safeUnbox(expanded)
        boolean expandedJavaLangObjectNull = ViewDataBinding.safeUnbox(Expanded);
        // Bits 0x10 and 0x20 are set only on the local copy and never reach mDirtyFlags.
        if((dirtyFlags & 0x9L) != 0) {
            if(expandedJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read expanded ? @dimen/card_content_margin_bottom_large : @dimen/zero_dp
        rootD0xdef279a6dimenCardContentMarginBottomLargeRootD0xdef279a6dimenZeroDp = expandedJavaLangObjectNull ? cardContact.getResources().getDimension(R.dimen.card_content_margin_bottom_large) : cardContact.getResources().getDimension(R.dimen.zero_dp);
    }
    // 0xe is contact, viewModel or full, because the avatar and icon visibility need both objects.
    // With no view model, both Boolean results stay null and unbox to false, so the email and
    // phone icons are hidden.
    if ((dirtyFlags & 0xeL) != 0) {

                if (Contact != null) {
                    // read contact.photo
                    SLoadImageViewIvAvatarContactGetPhoto = Contact.getPhoto();
                    // read contact.getContactTypes()
                    contactGetContactTypes = Contact.getContactTypes();
                }

                // The fallback avatar drawable is built only when both objects exist; otherwise
                // loadImage receives a null drawable together with whatever photo string was read.
                if (ViewModel != null && Contact != null) {
                    // read viewModel.createAvatarDrawable(contact)
                    viewModelCreateAvatarDrawableContact = ViewModel.createAvatarDrawable(Contact);
                }

                if (ViewModel != null) {
                    // read viewModel.hasPhoneType(contact.getContactTypes())
                    viewModelHasPhoneType = ViewModel.hasPhoneType(contactGetContactTypes);
                    // read viewModel.hasEmailType(contact.getContactTypes())
                    viewModelHasEmailType = ViewModel.hasEmailType(contactGetContactTypes);
                }
            viewModelHasPhoneContactGetContactTypes = ViewDataBinding.safeUnbox(viewModelHasPhoneType);
            viewModelHasEmailContactGetContactTypes = ViewDataBinding.safeUnbox(viewModelHasEmailType);

        // 0xa is contact or full; title and name do not depend on the view model.
        // TextUtils.isEmpty counts both null and "" as empty, so a nameless contact hides the name
        // view.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Contact != null) {
                    // read contact.getTitle()
                    contactGetTitle = Contact.getTitle();
                    // read contact.getName()
                    contactGetName = Contact.getName();
                }
            // read !TextUtils.isEmpty(contact.getName())
            BooleanTrueBooleanJavaLangObjectNullContact = !TextUtils.isEmpty(contactGetName);
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdapters.setBottomMargin(this.cardContact, rootD0xdef279a6dimenCardContentMarginBottomLargeRootD0xdef279a6dimenZeroDp);
    }
    // The click listeners are set only on a full pass; they read contact and viewModel when
    // tapped, so later setter calls need no rewiring.
    if ((dirtyFlags & 0x8L) != 0) {
        this.ivEmail.setOnClickListener(mCallback3);
        this.ivPhone.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.setVisible(this.ivEmail, viewModelHasEmailContactGetContactTypes);
        BindingAdapters.setVisible(this.ivPhone, viewModelHasPhoneContactGetContactTypes);
        BindingAdapters.loadImage(this.ivAvatar, SLoadImageViewIvAvatarContactGetPhoto, viewModelCreateAvatarDrawableContact);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // tvExpandableContent shows the contact's name, and its visibility follows the non-empty
        // check computed above.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpandableContent, contactGetName);
        BindingAdapters.setVisible(this.tvExpandableContent, BooleanTrueBooleanJavaLangObjectNullContact);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contactGetTitle);
    }
  }

  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // Both cases re-read getContactTypes at tap time instead of using the bound value, and do
    // nothing unless both the view model and the contact are set.
    switch(sourceId) {
      case 2: {
        Contact Contact = contact;
        ContactsOverviewViewModel ViewModel = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // contact != null
        boolean contactJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        contactJavaLangObjectNull = (Contact) != (null);
        if (viewModelJavaLangObjectNull&&contactJavaLangObjectNull) {

            // read contact.getContactTypes()
            List<ContactType> contactGetContactTypes = Contact.getContactTypes();

            ViewModel.openPhoneActions(contactGetContactTypes);
        }
        break;
      }
      case 1: {
        Contact Contact = contact;
        ContactsOverviewViewModel ViewModel = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // contact != null
        boolean contactJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        contactJavaLangObjectNull = (Contact) != (null);
        if (viewModelJavaLangObjectNull&&contactJavaLangObjectNull) {

            // read contact.getContactTypes()
            List<ContactType> contactGetContactTypes = Contact.getContactTypes();

            ViewModel.openEmailActions(contactGetContactTypes);
        }
        break;
      }
    }
  }
}
