/*
 * Renders a flat list of dynamic content items and picks a holder for each item's type string.
 * getItemViewType maps the type to a number, and onCreateViewHolder builds the heading, image,
 * link, button or text holder for that number. onBindViewHolder hands the item to any holder that
 * implements ContentItemBinder. setItems replaces the whole list and refreshes every row.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.ButtonItemBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentImageItemBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemTextBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemHeaderBinding;
import com.velsazo.mijnstucommapp.databinding.LinkItemBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

import java.util.ArrayList;
import java.util.List;

public class DynamicContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DynamicContentViewModel viewModel;
    private final String TAG = DynamicContentAdapter.class.getSimpleName();
    /**
     * The adapter's own list; setItems copies the entries into it, so later changes to the
     * caller's list do not change it.
     */
    private final ArrayList<DynamicContentItem> items = new ArrayList<>();

    public DynamicContentAdapter(DynamicContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setItems(List<DynamicContentItem> newItems) {
        items.clear();
        // newItems must be non-null, because ArrayList.addAll throws on null.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public DynamicContentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        final DynamicContentItem contentItem = getItem(position);

        // A null item or type is logged and shown as text (type 2), the same fallback used for
        // unknown types.
        if (contentItem == null || contentItem.getType() == null) {
            String message = TAG + "_getItemViewType() - contentItem or contentItem.getType == null, contentItem: " + contentItem;
            viewModel.config.logError(message, new NullPointerException());

            return 2;
        }

        // Mapping: the five link-like types share 4, heading is 1, whatsapp_button is 6, image is
        // 3 or 5, and text or anything unknown is 2.
        switch (contentItem.getType()) {
            case "url":
            case "mailto":
            case "phone":
            case "address":
            case "page":
                return 4;
            case "heading":
                return 1;
            case "whatsapp_button":
                return 6;
            case "image":
                // An image at position 0 gets type 5 and any later image gets type 3. The first
                // image therefore gets a holder built with a different flag.
                return position != 0 ? 3 : 5;
            case "text":
            default:
                return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DynamicContentItem item = getItem(position);

        // A holder that does not implement the interface is left unbound.
        if (viewHolder instanceof ContentItemBinder) {
            ((ContentItemBinder) viewHolder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                DynamicContentItemHeaderBinding headingBinding = DynamicContentItemHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                );

                return new HeadingViewHolder(viewModel, headingBinding);
            case 3:
            case 5:
                // Type 3 (an image after the first) sets the flag to true, and type 5 (an image at
                // the top) sets it to false; ImageViewHolder stores it in its binding.
                final boolean isSingle = viewType == 3;

                DynamicContentImageItemBinding imageBinding = DynamicContentImageItemBinding.inflate(
                        inflater,
                        parent,
                        false
                );

                return new ImageViewHolder(viewModel, imageBinding, isSingle);
            case 4:
                final LinkItemBinding binding = LinkItemBinding.inflate(
                        inflater,
                        parent,
                        false
                );

                return new LinkViewHolder(viewModel, binding);

            case 6:
                ButtonItemBinding buttonItemBinding = ButtonItemBinding.inflate(
                        inflater,
                        parent,
                        false
                );

                return new ButtonViewHolder(viewModel, buttonItemBinding);

            case 2:
            default:
                DynamicContentItemTextBinding textBinding = DynamicContentItemTextBinding.inflate(
                        inflater,
                        parent,
                        false
                );

                // Unlike the other holders, TextViewHolder receives no view model.
                return new TextViewHolder(textBinding);
        }
    }
}
