/*
 * Shows a contact group's title on a card, driven by three bound variables and a single dirty
 * flag. Each setter stores its value in the base class field, sets the flag, notifies that
 * variable's id and requests a rebind. executeBindings then clears the flag and, when both a view
 * model and a contact are present, sets the title to the text resource the view model returns for
 * the contact's type.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

/**
 * The title above a group of contacts (contacts_overview_header_item): people or departments, by
 * the type of the group's first contact.
 */
public class ContactsOverviewHeaderItemBinding extends ContactsOverviewHeaderItemBaseBinding {
    private final TextView titleView;
    /**
     * Starts with every bit set so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ContactsOverviewHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // The two-slot array holds the card in slot 0 and the title text in slot 1, and the
        // private constructor reads both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContactsOverviewHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots are used, so onFieldChange has nothing to report and always
        // returns false.
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.titleView = (TextView) bindings[1];
        // Clears the tags that mapBindings used to locate these views.
        this.card.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // These ids match what each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type fails at the cast.
        if (35 == variableId) {
            setSelected((Boolean) variable);
        } else if (18 == variableId) {
            setContact((Contact) variable);
        } else if (47 == variableId) {
            setViewModel((ContactsOverviewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        markDirty(35);
    }

    @Override
    public void setContact(Contact contact) {
        this.contact = contact;
        markDirty(18);
    }

    @Override
    public void setViewModel(ContactsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(47);
    }

    private void markDirty(int variableId) {
        synchronized (this) {
            // With only one dirty bit, any variable change recomputes the whole title.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // If either value is null, the title keeps its previous text rather than being cleared.
        // For example, setContact(null) after a title was shown leaves that title in place.
        if (viewModel != null && contact != null) {
            titleView.setText(viewModel.getTitleResId(contact.getType()));
        }
    }
}
