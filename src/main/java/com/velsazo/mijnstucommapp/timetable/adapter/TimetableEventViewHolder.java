package com.velsazo.mijnstucommapp.timetable.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.TimetableEventItemBinding;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

/**
 * The {@link RecyclerView.ViewHolder} responsible for displaying the content of a single {@link
 * TimetableEvent} in the timetable.
 */
class TimetableEventViewHolder extends RecyclerView.ViewHolder
{
    @NonNull
    private final TimetableEventItemBinding binding;

    public TimetableEventViewHolder(
        TimetableEventItemBinding binding
    )
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * event may be null when the adapter's position lies beyond its day list. The binding receives
     * the null as is.
     */
    public void bind(TimetableEvent event)
    {
        binding.setEvent(event);
    }
}
