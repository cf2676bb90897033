/*
 * Lays out the lecturer overview as one flat RecyclerView list. Position 0 is a transparent
 * header. Position 1 is the search/tabs card whenever hasSearchTabs holds. After those come the
 * rows built by setItems: a letter header (type 2) followed by that letter's staff members (type
 * 3). All position maths goes through hasSearchTabs, so getItemCount, getItemViewType and getItem
 * shift by one together. The last data row gets layout listeners that compare its bottom with
 * transparentHeaderHeight, which the fragment supplies through setHeaderHeight. When the list is
 * shorter than that height, the shortfall is added to the row's minimum height so the list reaches
 * the full height.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.databinding.CardTextBinding;
import com.velsazo.mijnstucommapp.databinding.LecturerOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.StaffMemberItemBinding;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LecturerOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = LecturerOverviewAdapter.class.getSimpleName();

    private final LecturerOverviewViewModel viewModel;
    /**
     * Passed on to TabsViewHolder when the search/tabs card is created.
     */
    private LifecycleOwner lifecycleOwner;
    private final List<AdapterItem<?>> items = new ArrayList<>();
    /**
     * Written by the fragment on every layout of the recycler; it is 0 until the first layout.
     */
    private int transparentHeaderHeight;

    // Space left between the bottom of the last row and the transparent header height;
    // added to the last row so the list fills the screen.
    private int extraHeaderPadding;

    public LecturerOverviewAdapter(LecturerOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

    }

    /**
     * This one-shot global-layout listener removes itself after its first call. If a positive
     * shortfall was computed, it raises the row's minimum height by that amount, e.g. a row
     * measuring 120 with padding 300 gets a minimum of 420. Otherwise it applies the middle style.
     */
    private void setupHeaderHeight(final LecturerViewHolder holder) {
        holder.getRootView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (extraHeaderPadding > 0) {
                    holder.getRootView().setMinimumHeight(holder.getRootView().getMeasuredHeight() + extraHeaderPadding);
                } else {
                    holder.applyMiddleStyle();
                }
                holder.getRootView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * This is the staff-member version of setupHeaderHeight, with the same one-shot growth or
     * middle-style choice.
     */
    private void setupItemHeight(final StaffMemberViewHolder holder) {
        holder.getRootView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (extraHeaderPadding > 0) {
                    holder.getRootView().setMinimumHeight(holder.getRootView().getMeasuredHeight() + extraHeaderPadding);
                } else {
                    holder.applyMiddleStyle();
                }
                holder.getRootView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * This one-shot layout-change listener sets extraHeaderPadding to the header height minus the
     * row's bottom. For example, 1800 − 1500 gives 300, while a bottom of 2000 gives −200 and
     * switches the row to the middle style.
     */
    private void listenHeaderLayout(final LecturerViewHolder holder) {
        holder.getRootView().getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                int measuredHeight = holder.getRootView().getBottom();
                extraHeaderPadding = transparentHeaderHeight - measuredHeight;
                if (extraHeaderPadding < 0) {
                    holder.applyMiddleStyle();
                }
            }
        });
    }

    /**
     * This is the staff-member version of listenHeaderLayout and writes the same shared
     * extraHeaderPadding field.
     */
    private void listenItemLayout(final StaffMemberViewHolder holder) {
        holder.getRootView().getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                int measuredHeight = holder.getRootView().getBottom();
                extraHeaderPadding = transparentHeaderHeight - measuredHeight;
                if (extraHeaderPadding < 0) {
                    holder.applyMiddleStyle();
                }
            }
        });
    }

    /**
     * The leading rows are subtracted to reach the items index. With the search card, position 5
     * maps to items[3]; without it, to items[4].
     */
    private Object getItem(int position) {
        if (hasSearchTabs()) {
            return items.get(position - 2).item;
        } else {
            return items.get(position - 1).item;
        }
    }

    /**
     * The first data row sits at position 2 with the search card and at position 1 without it.
     */
    private boolean isFirstPosition(RecyclerView.ViewHolder holder) {
        if (hasSearchTabs()) {
            return holder.getAdapterPosition() == 2;
        } else {
            return holder.getAdapterPosition() == 1;
        }
    }

    /**
     * The last row is getItemCount() − 1. For example, with 4 items and the search card that is
     * position 5, since 5 − 4 == 1.
     */
    private boolean isLastPosition(RecyclerView.ViewHolder holder) {
        if (hasSearchTabs()) {
            return holder.getAdapterPosition() - items.size() == 1;
        } else {
            return holder.getAdapterPosition() - items.size() == 0;
        }
    }

    /**
     * The holder gets its letter through onLecturerClick, then one style by position. A row that
     * is both first and last gets the top style. Position 2 gets the bottom style. The last row
     * gets the height listeners. Any other row gets the plain style. Rows with adjusted styling or
     * height are marked non-recyclable, so RecyclerView does not reuse that holder for another
     * position.
     */
    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LecturerViewHolder && !items.isEmpty()) {
            LecturerViewHolder sectionHolder = (LecturerViewHolder) holder;
            sectionHolder.onLecturerClick((String) getItem(position));

            if (isFirstPosition(holder) && isLastPosition(holder)) {
                sectionHolder.applyTopStyle();
                sectionHolder.setIsRecyclable(false);
            } else if (holder.getAdapterPosition() == 2) {
                sectionHolder.applyBottomStyle();
            } else if (isLastPosition(holder)) {
                setupHeaderHeight(sectionHolder);
                listenHeaderLayout(sectionHolder);
                sectionHolder.setIsRecyclable(false);
            } else {
                sectionHolder.applyPlainStyle();
                sectionHolder.setIsRecyclable(true);
            }
        }
    }

    /**
     * Staff members use the same choice as headers, without the position-2 case.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StaffMemberViewHolder && !items.isEmpty()) {
            StaffMemberViewHolder itemHolder = (StaffMemberViewHolder) holder;
            itemHolder.onStaffMemberClick((StaffMember) getItem(position));

            if (isFirstPosition(holder) && isLastPosition(holder)) {
                itemHolder.applyTopStyle();
                itemHolder.setIsRecyclable(false);
            } else if (isLastPosition(holder)) {
                setupItemHeight(itemHolder);
                listenItemLayout(itemHolder);
                itemHolder.setIsRecyclable(false);
            } else {
                itemHolder.applyPlainStyle();
                itemHolder.setIsRecyclable(true);
            }
        }
    }

    /**
     * Because && binds tighter than ||, the query test is a single term. For example, with no
     * items, one tab and the query "ab", the card is shown. An empty map alone does not hide the
     * card when there are several tabs.
     */
    private boolean hasSearchTabs() {
        // The search/tabs card is shown when there are items, more than one tab or a search query.
        return !items.isEmpty() || viewModel.getTabIds().size() > 1 || viewModel.searchQuery.getValue() != null && !viewModel.searchQuery.getValue().isEmpty();
    }

    @Override
    public int getItemCount() {
        // With 5 items and the card the count is 7; with no items and no card it is 1, the header
        // alone.
        if (hasSearchTabs()) {
            return items.size() + 2;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without the search card, case 1 falls through to default and reads items[0] as the first
        // data row.
        switch (position) {
            case 0:
                return 0; // Transparent header
            case 1:
                if (hasSearchTabs()) {
                    return 1; // Search bar and tabs card
                }
            default:
                if (hasSearchTabs()) {
                    return items.get(position - 2).viewType; //2 == Transparent header + search/tabs card
                } else {
                    return items.get(position - 1).viewType;
                }
        }
    }

    public void setHeaderHeight(int height) {
        transparentHeaderHeight = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the holder's current adapter position, while the position
        // parameter is still passed on for getItem. Types 0 and 1 need no per-position binding.
        int viewType = getItemViewType(holder.getAdapterPosition());
        switch (viewType) {
            case 0: //Transparent header
            case 1: //Search bar and tabs card
                break;
            case 2: //Section Header
                bindHeader(holder, position);
                break;
            case 3: //Item
                bindItem(holder, position);
                break;
            default:
                String message = TAG + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + position: " + position + " holderType" + getItemViewType(position);
                // An unknown type is reported through the view model's config instead of throwing,
                // and the row is left unbound.
                viewModel.config.reportError(message, new IllegalStateException());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Each bound layout gets the view model through the same binding variable id. An unknown
        // type is reported and falls back to the generic detail layout, so a holder is always
        // returned.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                holder = new ResizableViewHolder(view);
                break;
            }
            case 1: {
                LecturerOverviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_lecturer_overview_card_search_tabs, parent, false);
                binding.setVariable(47, viewModel);
                holder = new TabsViewHolder(binding, viewModel, lifecycleOwner);
                break;
            }
            case 2: {
                CardTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_lecturer_overview_list_header, parent, false);
                binding.setVariable(47, viewModel);
                holder = new LecturerViewHolder(binding);
                break;
            }
            case 3: {
                StaffMemberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_lecturer_overview_list_item, parent, false);
                binding.setVariable(47, viewModel);
                holder = new StaffMemberViewHolder(binding);
                break;
            }
            default:
                String message =
                        TAG + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType;
                viewModel.config.reportError(message, new IllegalStateException());
                View view = inflater.inflate(R.layout.item_generic_detail, parent, false);
                holder = new ResizableViewHolder(view);
        }
        return holder;
    }


    /**
     * Keys are sorted by char value, so '-' comes before 'A'. Each key adds a type-2 header
     * holding the letter as a String, then type-3 rows in list order. For example, {'B':[b1],
     * 'A':[a1,a2]} becomes [A, a1, a2, B, b1]. A null section list leaves only its header. The
     * whole list is rebuilt and then notifyDataSetChanged is called.
     */
    public void setItems(Map<Character, List<StaffMember>> lecturers) {
        Character[] keys = Arrays.copyOf(lecturers.keySet().toArray(), lecturers.size(),
                Character[].class);
        Arrays.sort(keys);
        items.clear();

        for (char key : keys) {
            items.add(new AdapterItem<>(2, String.valueOf(key)));
            List<StaffMember> sectionItems = lecturers.get(key);
            if (sectionItems != null) {
                for (StaffMember item : sectionItems) {
                    items.add(new AdapterItem<>(3, item));
                }
            }
        }

        notifyDataSetChanged();
    }
}
