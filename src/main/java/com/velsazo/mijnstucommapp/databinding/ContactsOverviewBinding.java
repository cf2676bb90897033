/*
 * Abstract binding for one contact list item, keeping a card, three images and two texts, each
 * under two field names that point at the same view. The expanded flag, the contact and the view
 * model are set through abstract setters that a subclass implements. The getters return the
 * protected fields those setters are expected to fill.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

public abstract class ContactsOverviewBinding extends ViewDataBinding {
	
	public final CardView card;
	
	public final CardView cardContact;
	public final CardView cvContactsOverviewListItem;
	
	public final ImageView firstImage;
	public final ImageView ivEmail;
	
	public final ImageView secondImage;
	public final ImageView ivPhone;
	
	public final ImageView thirdImage;
	public final ImageView ivAvatar;
	
	public final TextView firstText;
	public final TextView tvExpandableContent;
	
	public final TextView secondText;
	public final TextView tvTitle;
	
	/**
	 * Boxed Boolean, so it is null until a setter stores a value; callers that unbox getExpanded()
	 * must allow for null.
	 */
	protected Boolean expanded;
	
	protected Contact contact;
	
	protected ContactsOverviewViewModel viewModel;
	
	protected ContactsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
                                      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                      TextView firstText, TextView secondText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.card = card;
		// cardContact and cvContactsOverviewListItem alias card; the same pairing is used for
		// every image and text field below.
		this.cardContact = card;
		this.cvContactsOverviewListItem = card;
		this.firstImage = firstImage;
		this.ivEmail = firstImage;
		this.secondImage = secondImage;
		this.ivPhone = secondImage;
		this.thirdImage = thirdImage;
		this.ivAvatar = thirdImage;
		this.firstText = firstText;
		this.tvExpandableContent = firstText;
		this.secondText = secondText;
		this.tvTitle = secondText;
	}
	
	/**
	 * Whether these setters store the value and schedule a rebind is up to the subclass; this
	 * class only reads the fields back.
	 */
	public abstract void setExpanded(Boolean state);
	
	public abstract void setContact(Contact self);
	
	public abstract void setViewModel(ContactsOverviewViewModel vm);

	public Boolean getExpanded() {
		return expanded;
	}

	public Contact getContact() {
		return contact;
	}

	public ContactsOverviewViewModel getViewModel() {
		return viewModel;
	}
}
