/*
 * Holds the ask-questions card row of the support overview list. It binds no per-row data and only
 * gives the binding the adapter's lifecycle owner for its LiveData expressions.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StudentSupportAskQuestionsBinding;

class AskQuestionsViewHolder extends RecyclerView.ViewHolder {
    public AskQuestionsViewHolder(StudentSupportAskQuestionsBinding binding,
                                  LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        binding.setLifecycleOwner(lifecycleOwner);
    }
}
