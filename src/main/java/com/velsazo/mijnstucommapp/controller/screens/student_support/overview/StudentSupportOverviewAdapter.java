/*
 * Builds the support overview list as three fixed rows followed by one row per issue. Position 0
 * is a transparent header, 1 the ask-questions card and 2 the header card, so issue i sits at
 * position i + 3. The last issue row is sized to reach the bottom of the container. A
 * layout-change listener measures the gap between the container height, which the fragment
 * supplies through setContainerHeight, and the row's bottom edge. A global layout listener then
 * stretches the row by a positive gap, or gives it a bottom margin otherwise, and the row is kept
 * out of recycling.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.databinding.StudentSupportAskQuestionsBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportIssueBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportOverviewHeaderItemBaseBinding;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class StudentSupportOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String logTag = StudentSupportOverviewAdapter.class.getSimpleName();
    private final StudentSupportOverviewViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    /**
     * Created by the first setIssues call and null until then; getItemCount treats null like an
     * empty list.
     */
    private List<Issue> issues;
    /**
     * Height of the RecyclerView as last reported by the fragment, and zero until the first
     * report.
     */
    private int containerHeight;
    /**
     * Equals containerHeight minus the bottom of the last issue row. It is written by the
     * layout-change listener, read by the global layout listener, and zero until first measured.
     */
    private int bottomGap;


    StudentSupportOverviewAdapter(StudentSupportOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The listener removes itself after its first run. With a gap of 300px and a measured height
     * of 200px, the row gets a minimum height of 500px. With a gap of zero or less, including the
     * initial zero, it gets the 30dp bottom margin instead.
     */
    private void attachHeaderLayoutListener(QuestionViewHolder holder) {
        holder.getRootView().getRootView().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (bottomGap > 0) {
                                    holder.getRootView().setMinimumHeight(holder.getRootView().getMeasuredHeight() + bottomGap);
                                } else {
                                    holder.adjustMargins();
                                }

                                holder.getRootView().getRootView().getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });

    }

    private void attachRootLayoutListener(QuestionViewHolder holder) {
        // Listens on the topmost view of the row's hierarchy and removes itself on the first
        // change. For example, containerHeight 1800 and a row bottom of 1500 give bottomGap 300. A
        // row bottom of 2000 gives -200, and the row gets the 30dp bottom margin at once.
        holder.getRootView().getRootView().addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);

                        int lastHeaderHeight = holder.getRootView().getBottom();
                        bottomGap = containerHeight - lastHeaderHeight;
                        if (bottomGap < 0) {
                            holder.adjustMargins();
                        }
                    }
                });
    }

    private boolean isLastIssueRow(RecyclerView.ViewHolder holder) {
        // True only at position issues.size() + 2, the last index: with 4 issues getItemCount is
        // 7, and 6 - 4 == 2.
        return holder.getAdapterPosition() - issues.size() == 2;
    }

    private void bindIssueRow(RecyclerView.ViewHolder holder, int position) {
        // If the holder is not an issue row or there are no issues, nothing is bound and an error
        // is logged instead.
        if (holder instanceof QuestionViewHolder && issues != null && !issues.isEmpty()) {
            QuestionViewHolder issueViewHolder = (QuestionViewHolder) holder;
            issueViewHolder.bind(issues.get(position - 3)); //With position -3, because the first 3 rows are the transparent header, askQuestions and header
            // Clears a minimum height left from an earlier stretch, so the row is measured at its natural size.
            issueViewHolder.getRootView().setMinimumHeight(0);

            if (isLastIssueRow(holder)) {
                // The last row fills the remaining space and is kept out of recycling
                attachHeaderLayoutListener(issueViewHolder);
                attachRootLayoutListener(issueViewHolder);

                if (issueViewHolder.isRecyclable()) {
                    issueViewHolder.setIsRecyclable(false);
                }
            } else {
                issueViewHolder.resetMargins();
                // Undoes the setIsRecyclable(false) above for a holder that is no longer the last
                // row, for example after more issues arrive.
                issueViewHolder.setIsRecyclable(true);
            }
        } else {
            String text = logTag + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + position: " + (position) + " holderType" + getItemViewType(position);
            viewModel.config.logError(text, new IllegalStateException());
        }
    }

    // The transparent header, the ask-questions card and the header always come before the issues
    @Override
    public int getItemCount() {
        return issues == null || issues.isEmpty() ? 3 : issues.size() + 3;
    }

    public void setIssues(List<Issue> items) {
        if (issues == null) {
            issues = new ArrayList<>();
        }

        this.issues.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the rows.
        this.issues.addAll(items);

        notifyDataSetChanged();
    }

    public void setContainerHeight(int height) {
        this.containerHeight = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderType = getItemViewType(holder.getAdapterPosition());

        switch (holderType) {
            // Rows 0 and 1 carry no per-position data; their content comes from the layout and
            // from the view model set when they were created.
            case 0:
            case 1:
                //Do nothing
                break;
            case 2:
                ((HeaderViewHolder) holder).adjustMargins();
                break;
            default:
                bindIssueRow(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType, which yields only 0 to 3, so the default branch
        // handles only an unexpected type.
        switch (viewType) {
            case 0: //TransparentHeader
                var transparentHeader = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(transparentHeader);
            case 1: {
                StudentSupportAskQuestionsBinding askQuestionsCard = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.student_support_overview_ask_questions_card, parent, false);
                askQuestionsCard.setVariable(47, viewModel);
                return new AskQuestionsViewHolder(askQuestionsCard, lifecycleOwner);
            }
            case 2: {
                StudentSupportOverviewHeaderItemBaseBinding header = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.student_support_overview_header_item, parent, false);
                header.setVariable(47, viewModel);
                return new HeaderViewHolder(header);
            }
            case 3: {
                StudentSupportIssueBinding messageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.student_support_overview_question_item, parent, false);
                messageBinding.setVariable(47, viewModel);
                return new QuestionViewHolder(messageBinding);
            }
            default: {
                String text = logTag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType;
                viewModel.config.logError(text, new IllegalStateException());
            }
        }
        // Unknown view type: fall back to a plain generic row
        final var messageBinding = inflater.inflate(R.layout.item_generic_detail, parent, false);
        return new ResizableViewHolder(messageBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are their own types and every later position is type 3, so all
        // issue rows share one view type and one pool of holders.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

}
