/*
 * Applies per-position card styling to a contact list row and binds a contact plus its expanded
 * flag to the data-binding layout. Each styling method rewrites the vertical margins of the card's
 * first child, and some also change the card's own margins, background drawable or corner radius.
 * Rows are recycled, so any change one method makes stays on the views until another method
 * overwrites it.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewBinding
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.util.AndroidUtil
import com.velsazo.studentapp.R

/**
 * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] implementation for a contact list item.
 */
class ContactViewHolder(private val binding: ContactsOverviewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Same view as itemView, exposed under a shorter name.
     */
    val root: View = binding.root

    /**
     * Rounds the bottom by swapping the background drawable, and gives the inner child 30 dp of
     * bottom spacing and no top spacing. The card must have a first child whose params are
     * FrameLayout.LayoutParams, or the cast throws.
     */
    fun applyBottomCorners() {
        var params = binding.cvContactsOverviewListItem.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, 0, params.marginEnd, AndroidUtil.dpToPx(30))
        binding.cvContactsOverviewListItem.getChildAt(0).layoutParams = params
        binding.cvContactsOverviewListItem.setBackgroundResource(R.drawable.card_view_bottom_corners_rounded)
    }

    /**
     * Gives the inner child 30 dp of spacing above and below, then applies the top-rounded
     * background.
     */
    fun applyTopCorners() {
        var params = binding.cvContactsOverviewListItem.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, AndroidUtil.dpToPx(30), params.marginEnd, AndroidUtil.dpToPx(30))
        binding.cvContactsOverviewListItem.getChildAt(0).layoutParams = params

        var p=binding.cvContactsOverviewListItem.layoutParams as RecyclerView.LayoutParams
        // The negative bottom margin of 5 dp pulls the next row up so the stacked cards overlap.
        p.setMargins(p.marginStart,0,p.marginEnd,AndroidUtil.dpToPx(-5))
        binding.cvContactsOverviewListItem.layoutParams=p

        binding.cvContactsOverviewListItem.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    /**
     * Uses a 5 dp corner radius instead of a drawable, keeps 30 dp above the content and none
     * below, and applies the same 5 dp overlap as the top style.
     */
    fun applyMiddleStyle() {
        var params = binding.cvContactsOverviewListItem.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, AndroidUtil.dpToPx(30), params.marginEnd, 0)
        binding.cvContactsOverviewListItem.getChildAt(0).layoutParams = params

        var p=binding.cvContactsOverviewListItem.layoutParams as RecyclerView.LayoutParams
        p.setMargins(p.marginStart,0,p.marginEnd,AndroidUtil.dpToPx(-5))
        binding.cvContactsOverviewListItem.layoutParams=p

        binding.cvContactsOverviewListItem.radius=AndroidUtil.dpToPx(5).toFloat()
    }

    /**
     * Clears only the inner child's top and bottom margins, leaving the card's background, radius
     * and outer margins as they are.
     */
    fun resetMargins() {
        var params = binding.cvContactsOverviewListItem.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, 0, params.marginEnd, 0)
        binding.cvContactsOverviewListItem.getChildAt(0).layoutParams = params
    }

    /**
     * The views update when the binding runs its pending bindings, not right away.
     */
    fun bind(contact: Contact?, expanded: Boolean) {
        binding.contact = contact
        binding.expanded = expanded
    }
}
