/*
 * Binds one group-header row of the contacts list by pushing the group's first contact and a
 * selected flag into the layout and forcing the card's rounded-top background.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewHeaderItemBaseBinding
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.studentapp.R

class ContactHeaderViewHolder(private val binding: ContactsOverviewHeaderItemBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contact: Contact?, selected: Boolean) {
        binding.contact = contact
        binding.selected = selected
        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
        // Runs the binding now, so a recycled holder shows the new contact in this frame.
        binding.executePendingBindings()
    }
}
