/*
 * Hosts the contacts list. When its view is created, it builds a ContactsAdapter around the view
 * model and attaches it to the RecyclerView. It also reports the RecyclerView's measured height to
 * the adapter on every layout pass and subscribes the adapter to the view model's grouped contacts
 * for the lifetime of the view. If the view model is null, no adapter is created and nothing is
 * observed.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewFragmentBaseBinding
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment
import com.velsazo.mijnstucommapp.util.UiUtils
import com.velsazo.studentapp.R

class ContactsOverviewFragment : BaseFragment<ContactsOverviewFragmentBaseBinding, ContactsOverviewViewModel>() {

    /**
     * Sets the adapter's header height to the RecyclerView's full measured height after each
     * layout change; observeItemLayout then uses it to stretch a lone contact row.
     */
    private class HeaderHeightListener(
        private val adapter: ContactsAdapter) : View.OnLayoutChangeListener {
        override fun onLayoutChange(rvView: View, rvLeft: Int, rvTop: Int, rvRight: Int,
                                    rvBottom: Int, rvOldLeft: Int, rvOldTop: Int,
                                    rvOldRight: Int, rvOldBottom: Int) {
            val newHeaderHeight = rvView.measuredHeight
            adapter.setHeaderHeight(newHeaderHeight)
        }
    }

    private class ContactsChangeObserver(private val adapter: ContactsAdapter)
        : Observer<Map<String, List<Contact>>> {
        /**
         * A null map is ignored, so the list keeps its previous contents.
         */
        override fun onChanged(contactMap: Map<String, List<Contact>>?) {
            contactMap?.let {
                adapter.setContacts(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.contacts_overview_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = setupAdapter()
        UiUtils.applySwipeRefreshColors(binding?.refreshLayout)

        // The contacts are observed only after the adapter is attached to the RecyclerView.
        adapter?.let { observeContacts(it) }
    }

    /**
     * Sets the adapter
     */
    private fun setupAdapter(): ContactsAdapter? {
        val adapter = viewModel?.let { ContactsAdapter(it) }
        binding?.recyclerView?.adapter = adapter
        // The list moves with the surrounding layout, and its height reaches the adapter
        binding?.recyclerView?.isNestedScrollingEnabled = false
        adapter?.let { observeLayoutHeight(it) }
        return adapter
    }

    /**
     * Listens to any adjustments made to header height
     */
    private fun observeLayoutHeight(adapter: ContactsAdapter) {
        binding?.recyclerView?.addOnLayoutChangeListener(HeaderHeightListener(adapter))
    }

    /**
     * Updates the adapter when any changes are made to the data set
     */
    private fun observeContacts(adapter: ContactsAdapter) {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not receive updates twice.
        viewModel?.getContactsData()?.observe(
            viewLifecycleOwner, ContactsChangeObserver(adapter))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
