/*
 * Lists notifications below a transparent header at position 0, so the notification at list index
 * i sits at adapter position i + 1. An ItemTouchHelper with SwipeCallback reports swipes back
 * through onSwiped. A left swipe removes the notification locally and asks the view model to
 * delete it. A right swipe flips its read flag locally, redraws the row and asks the view model to
 * store the new value. A scroll listener calls loadMore whenever the list cannot scroll further
 * down.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeCallback.SwipeListener {
    private final String tag = NotificationAdapter.class.getSimpleName();
    private final NotificationCenterViewModel viewModel;

    /**
     * Own copy of the displayed notifications; removeItem changes only this list, not the one held
     * by the view model.
     */
    private final List<Notification> notifications = new ArrayList<>();

    NotificationAdapter(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * indexOf compares with equals and returns -1 when the notification is no longer listed, which
     * removeItem and refreshItem treat as nothing to do.
     */
    private int findPosition(Notification notification) {
        return notifications.indexOf(notification);
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        return !(recyclerView.canScrollVertically(1));
    }

    private void removeItem(Notification notification) {
        int position = findPosition(notification);
        if (position >= 0) {
            notifications.remove(position);
            // position + 1 accounts for the header row.
            notifyItemRemoved(position + 1);
        }
    }

    private void refreshItem(Notification notification) {
        int position = findPosition(notification);
        if (position >= 0) {
            // the header takes adapter position 0
            notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof NotificationViewHolder) {

            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            Notification removedNotification = holder.getNotification();
            if (direction == ItemTouchHelper.LEFT) {
                removeItem(removedNotification);
                // isEmpty is checked after the removal. Swiping away the only notification passes
                // reload = false, so no reload follows the delete.
                viewModel.deleteAndReload(removedNotification.getId(), !notifications.isEmpty());
            }
            if (direction == ItemTouchHelper.RIGHT) {
                // Each RIGHT call flips the flag, so the value passed to the view model is the
                // opposite of what the row showed before the swipe.
                removedNotification.setRead(!removedNotification.isRead());
                refreshItem(removedNotification);
                viewModel.toggleNotificationRead(removedNotification, holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // make room for the header
        return notifications.size() + 1;
    }

    /**
     * Replaces the whole list and redraws every row, including the header; a null list would make
     * addAll throw.
     */
    public void setNotifications(List<Notification> newNotifications) {
        notifications.clear();
        notifications.addAll(newNotifications);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // dragDirs 0 disables dragging, so only left and right swipes are handled.
        SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);


        // Runs on every scroll state change while at the bottom, so loadMore can be called
        // repeatedly. The view model's loading and endReached flags keep those calls from starting
        // overlapping loads or loading past the last page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView)) {
                    viewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a NotificationViewHolder and needs no binding.
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            Notification notification = notifications.get(position - 1);
            notificationViewHolder.bind(notification);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: // transparent header
                View transparentView = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(transparentView);
            case 2: // notification item
                View cardView = inflater.inflate(R.layout.notification_center_list_item, parent, false);
                return new NotificationViewHolder(cardView, viewModel);
            default:
                viewModel.config.logError(tag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType, new IllegalStateException());
                //placeholder view
                View heightView = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(heightView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header at position 0; every later position is a notification row of type
        // 2.
        return position == 0
                ? 1
                : 2;
    }
}
