/*
 * Feeds the contacts RecyclerView. Position 0 is always a transparent header. After it comes a
 * flat list built from the grouped contact map: each group starts with a group-header row holding
 * the group's first contact, followed by one row per contact. Because of that header, adapter
 * positions are one ahead of indices into items. The header height is pushed in from outside
 * through setHeaderHeight and read later by a layout listener that stretches a lone contact row.
 * Each contact row's corners, margins and recyclability depend on whether it is the first row, the
 * last row, or the row just before another group.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewHeaderItemBaseBinding
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewBinding
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder
import com.velsazo.mijnstucommapp.util.CrashReporter
import com.velsazo.studentapp.R

class ContactsAdapter(private val viewModel: ContactsOverviewViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private val logTag = this.javaClass.simpleName

    /**
     * Stays null until the first setContacts call; until then only the header position exists.
     */
    private var items : MutableList<ContactWrapper>? = null

    private var headerHeight = 0

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTACT_LIST_ITEM = 1
        const val TYPE_GROUP_HEADER = 2
    }

    /**
     * Adds the header row to the item count, so 5 items give 6 positions and a null list gives 1.
     */
    override fun getItemCount() = items?.size.let { it?.plus(1) ?: 1 }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            // Subtracts one for the header row, so position 3 reads items[2].
            items!![position - 1].viewType
        }
    }

    /**
     * Flattens the map in its iteration order, e.g. {"person": [A, B]} becomes [header(A), A, B].
     */
    fun setContacts(contactList: Map<String, List<Contact>>) {
        // Reuses the same list object, emptying it before the rebuilt rows are added.
        items = items ?: mutableListOf()
        items?.clear()

        val list = mutableListOf<ContactWrapper>()
        contactList.forEach {
            val collection = it.value
            list.add(ContactWrapper(collection[0], TYPE_GROUP_HEADER))
            collection.forEach { contacts ->
                list.add(ContactWrapper(contacts, TYPE_CONTACT_LIST_ITEM))
            }
        }

        items?.addAll(list)

        // The whole list is rebuilt, so every row is refreshed.
        notifyDataSetChanged()
    }

    /*
     * Returns the header height to set the height of the list items
     */
    fun getHeaderHeight(): Int {
        return headerHeight
    }

    fun setHeaderHeight(height: Int) {
        headerHeight = height
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder
        var layoutView: View
        when (viewType) {
            TYPE_HEADER -> {
                layoutView = inflater
                    .inflate(R.layout.recycler_item_transparent_header, parent, false)
                viewHolder = ResizableViewHolder(layoutView)
            }
            TYPE_CONTACT_LIST_ITEM -> {
                var binding: ContactsOverviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.contacts_overview_list_item, parent, false)
                binding.viewModel = viewModel
                viewHolder = ContactViewHolder(binding)
            }
            TYPE_GROUP_HEADER -> {
                var binding: ContactsOverviewHeaderItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.contacts_overview_header_item, parent, false)
                binding.viewModel = viewModel
                viewHolder = ContactHeaderViewHolder(binding)
            }
            else -> {
                // An unknown type is logged, and a generic layout is still inflated so a holder is
                // always returned.
                CrashReporter.logError(
                    logTag + "onCreateViewHolder: Unable to determine view type. " +
                            "Should never happen! Inspection required; " +
                            "viewType: " + viewType, IllegalStateException())
                layoutView = inflater.inflate(R.layout.item_generic_detail, parent, false)
                viewHolder = ResizableViewHolder(layoutView)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the holder's adapter position, while the data index below comes from
        // the position argument.
        when (getItemViewType(holder.adapterPosition)) {
            TYPE_HEADER -> {
            }
            // The selected flag is true only for the first group's header, which sits at position
            // 1.
            TYPE_GROUP_HEADER -> {
                (holder as ContactHeaderViewHolder).bind(
                    items?.get(position - 1)
                        ?.contact
                            , position == 1)
            }
            else -> bindListItem(holder, position)
        }
    }

    private fun bindListItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder && !items.isNullOrEmpty()) {
            holder.bind(items?.get(position - 1)?.contact,
                isLastItem(holder)
            )
            // Branch order matters because a row can be both first and last. With items [H(A), A],
            // contact A is at position 2, and 2 - items.size is 0, so it takes the first branch.
            // Specially styled rows are made non-recyclable so their styling does not carry over
            // to other rows.
            when {
                isFirstItem(holder) && isLastItem(holder) -> {
                    observeItemLayout(holder)
                    holder.setIsRecyclable(false)
                }
                isFirstItem(holder) -> {
                    holder.applyMiddleStyle()
                    holder.setIsRecyclable(false)
                }
                // isHeaderAt reads items[position], which is the row after this one. With [H, A,
                // B, H2, C], B sits at position 3 and items[3] is H2, so B gets bottom corners.
                isLastItem(holder) || isHeaderAt(position) -> {
                    holder.applyBottomCorners()
                    holder.setIsRecyclable(false)
                }
                else -> {
                    // Plain middle rows drop any earlier styling and may be recycled.
                    holder.resetMargins()
                    holder.setIsRecyclable(true)
                }
            }
        } else {
            CrashReporter.logError(logTag +
                    "onBindViewHolder: Unable to determine view type. " +
                    "Should never happen!! Inspection required + " +
                    "position: " + position +
                    " holderType" + getItemViewType(position), IllegalStateException())
        }
    }

    /**
     * Sets the height of the contact item to fit the header when list size is not large
     * enough to fill the recycler view
     */
    private fun observeItemLayout(holder: ContactViewHolder)  {
        // On each layout pass, the gap is the header height minus the row's bottom edge. With a
        // header height of 1200 and a bottom of 800, the minimum height grows by 400 over the
        // measured height.
        holder.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int) {
                val bottomSpace = holder.root.bottom
                val gap = getHeaderHeight() - bottomSpace
                if (gap > 0) {
                    holder.root.minimumHeight = holder.root.measuredHeight + gap
                }
                holder.applyTopCorners()
            }
        })
    }

    private fun isFirstItem(holder: RecyclerView.ViewHolder): Boolean {
        // Position 2 is the first contact of the first group, after the header at 0 and the group
        // header at 1.
        return holder.adapterPosition == 2
    }

    private fun isLastItem(holder: RecyclerView.ViewHolder): Boolean {
        // The last adapter position equals items.size because the header shifts every row by one.
        return holder.adapterPosition - items!!.size == 0
    }

    private fun isHeaderAt(position: Int): Boolean {
        return items?.get(position)?.viewType == TYPE_GROUP_HEADER
    }
}
