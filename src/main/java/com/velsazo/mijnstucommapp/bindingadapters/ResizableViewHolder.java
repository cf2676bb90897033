/*
 * A row holder whose view is made taller by the status bar height when the holder is created.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.util.UiUtils;

public class ResizableViewHolder extends RecyclerView.ViewHolder {

    public ResizableViewHolder(@NonNull View itemView) {
        super(itemView);
        // grow the item by the height of the status bar
        ViewGroup.LayoutParams param = itemView.getLayoutParams();
        // The layout params must be non-null; the height is changed on the existing params object.
        param.height = itemView.getLayoutParams().height + UiUtils.getStatusBarHeight();
    }
}
