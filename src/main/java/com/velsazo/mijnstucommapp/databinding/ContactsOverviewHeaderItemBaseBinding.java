/*
 * Abstract data-binding base for the contacts overview header item. It keeps a reference to the
 * item's card view and holds three bound variables: selected, contact and viewModel. A concrete
 * subclass fills them through the abstract setters, and the getters here read them back.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

public abstract class ContactsOverviewHeaderItemBaseBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * Boxed Boolean, so it can be null until setSelected is called.
   */
  protected Boolean selected;

  protected Contact contact;

  protected ContactsOverviewViewModel viewModel;

  protected ContactsOverviewHeaderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setContact(Contact contact);

  public abstract void setViewModel(ContactsOverviewViewModel viewModel);

  public Boolean getSelected() {
    return selected;
  }

  public Contact getContact() {
    return contact;
  }

  public ContactsOverviewViewModel getViewModel() {
    return viewModel;
  }
}
