/*
 * Wraps one study program card. The constructor gives the card's nested properties list its own
 * BindingListAdapter, and bind hands the program to the card's data binding.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.StudentCardPropertiesCardBinding;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.studentapp.R;

public class StudentCardViewHolder extends RecyclerView.ViewHolder {
    private final StudentCardPropertiesCardBinding binding;
    private final LifecycleOwner lifecycleOwner;
    
    public StudentCardViewHolder(StudentCardPropertiesCardBinding binding, LifecycleOwner lifecycleOwner) {
        
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;

        var adapter = new BindingListAdapter<>(R.layout.item_generic_detail);
        binding.propertiesList.setAdapter(adapter);
        // With nested scrolling off, the inner list takes no part in nested scroll handling, which
        // is left to the outer card list.
        binding.propertiesList.setNestedScrollingEnabled(false);
    }

    public void bind(StudentCardStudyProgram program) {
        binding.setProgram(program);
        binding.setLifecycleOwner(lifecycleOwner);
        // Runs the pending bindings now instead of on the next frame, so the card already shows
        // the new program when it is laid out.
        binding.executePendingBindings();
    }
    
}
