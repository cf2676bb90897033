package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.text.HtmlCompat;

import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

/**
 * Row of the notification center. The foreground card slides over a read background when swiped
 * right and a delete background when swiped left. A tap toggles truncated title and description
 * between three lines and their estimated full length.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final NotificationCenterViewModel viewModel;

    private final View readBackground;
    private final View deleteBackground;

    private int swipeThreshold;

    private final int deleteIconMarginRight;
    private final ImageView deleteIcon;

    private Notification notification;

    private final TextView titleView;
    private final TextView messageView;
    private final TextView dateView;
    private final TextView typeView;
    private final ImageView readIndicatorIcon;

    private final ImageView chevronIcon;

    public final View foregroundView;

    private int descriptionMaxLines;
    private boolean descriptionEllipsized = false;
    private boolean descriptionExpanded = false;
    private int titleMaxLines;
    private boolean titleEllipsized = false;
    private boolean titleExpanded = false;
    private View.OnLayoutChangeListener messageLayoutListener;
    private View.OnLayoutChangeListener titleLayoutListener;

    public NotificationViewHolder(View itemView, NotificationCenterViewModel viewModel) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_notification_title);
        messageView = itemView.findViewById(R.id.tv_notification_message);
        dateView = itemView.findViewById(R.id.tv_notification_date_received);
        typeView = itemView.findViewById(R.id.tv_notification_type);
        readIndicatorIcon = itemView.findViewById(R.id.notification_center_card_read_indication_icon);
        chevronIcon = itemView.findViewById(R.id.notification_center_card_chevron_icon);
        foregroundView = itemView.findViewById(R.id.notification_center_card_foreground);
        deleteIcon = itemView.findViewById(R.id.notification_center_card_icon_delete);
        readBackground = itemView.findViewById(R.id.notification_center_card_background_read_container);
        deleteBackground = itemView.findViewById(R.id.notification_center_card_background_delete_container);

        this.viewModel = viewModel;

        // Resting right margin of the delete icon; updateDeleteIconMargin only ever adds to this
        // value.
        this.deleteIconMarginRight = deleteIcon.getResources().getDimensionPixelSize(R.dimen.swipe_delete_icon_margin_right);

        foregroundView.setOnClickListener(this);
        // swipeThreshold stays 0 until the delete icon has been laid out with a nonzero width, so
        // every use of it must tolerate 0.
        measureSwipeThreshold();

        matchBackgroundHeights();
    }

    /**
     * Match the content of the background containers with the foreground view in the viewHolder
     */
    private void matchBackgroundHeights() {
        // Hide the background views by default
        deleteBackground.setVisibility(View.GONE);
        // onSwipe shows at most one of the two backgrounds at a time and hides both on reset.
        readBackground.setVisibility(View.GONE);

        // Called from the constructor, from bind and after every maxLines animation, and each call
        // registers another listener.
        ViewTreeObserver observer = foregroundView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final int height = foregroundView.getHeight();
                    // Height is 0 before the first layout pass, so the listener keeps waiting and
                    // removes itself only once a real height has been copied.
                    if (height > 0) {
                        foregroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        deleteBackground.getLayoutParams().height = height;
                        readBackground.getLayoutParams().height = height;
                    }
                }
            });
        }
    }

    /**
     * Update the right margin of the delete icon in the background while swiping
     *
     * @param translationX the amount of horizontal displacement while swiping
     */
    private void updateDeleteIconMargin(float translationX) {
        // Example: with a threshold of 120 px and translationX -200, the margin grows by (200 -
        // 120) / 2 = 40 px on top of deleteIconMarginRight. Only called at or past the threshold, so
        // the added part is never negative.
        float marginFraction = Math.abs(translationX);
        marginFraction -= swipeThreshold;
        marginFraction /= 2; // Increase the margin at half the speed of swiping

        int updatedMargin = (int) marginFraction + deleteIconMarginRight;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) deleteIcon.getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                updatedMargin,
                layoutParams.bottomMargin
        );
        deleteIcon.setLayoutParams(layoutParams);
    }

    /**
     * Update the alpha of the background containers depending on how far a user has swiped
     *
     * @param translationX the amount of horizontal displacement while swiping
     */
    private void setBackgroundAlpha(float translationX) {
        float threshold = swipeThreshold;
        float x = translationX;
        // Reaches 1 exactly at the threshold. With a threshold of 120, a swipe of -60 gives 0.5.
        float alpha = Math.abs(x / threshold);

        deleteBackground.setAlpha(alpha);
        readBackground.setAlpha(alpha);
    }

    /**
     * Bind the content of the notification to the views in the viewHolder
     *
     * @param notification the notification to display
     */
    private void bindNotification(Notification notification) {
        if(notification == null) return;

        // Holders are recycled, so a row that was left expanded starts collapsed again; rotation 0
        // means collapsed.
        chevronIcon.animate().rotation(0f).start();

        titleView.setText(notification.getTitle());

        // Three lines is the collapsed height that isEllipsized and onClick also assume.
        messageView.setMaxLines(3);
        titleView.setMaxLines(3);
        messageView.setText(HtmlCompat.fromHtml(notification.getDescription(), 0));
        dateView.setText(RelativeDateUtils.formatRelativeDateTime(notification.getTriggerDate()));
        if (notification.getType() != null) {
            typeView.setText(notification.getType().getName());
        } else {
            typeView.setText(null);
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift
        // between read and unread.
        readIndicatorIcon.setVisibility(notification.isRead() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Update the orientation of the chevron arrow. Depending on whether it's collapsed or expanded
     */
    private void toggleChevron() {
        // Rotation 0 is collapsed and 180 is expanded.
        float newRotation = chevronIcon.getRotation() == 0 ? 180f : 0;
        chevronIcon.animate().rotation(newRotation).setDuration(500L).start();
    }

    /**
     * Animate the maxLines property of a textView
     *
     * @param textView : the textView of which the maxLines property should be animated
     * @param end : the new maxLines value that the textView should have after animation
     */
    private void animateMaxLines(final TextView textView, final int end) {

        // ObjectAnimator finds setMaxLines by reflection from the property name "maxLines". Only
        // the end value is given, so the start is read from the current maxLines.
        final ObjectAnimator animation = ObjectAnimator.ofInt(textView, "maxLines", end);
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Expanding or collapsing changes the card height, so the backgrounds are matched
                // again.
                matchBackgroundHeights();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animation.setDuration(200).start();
    }

    /**
     * Calculate the distance that a user has to swipe in order to take action
     */
    private void measureSwipeThreshold() {
        // Example: a 48 px icon with a 16 px margin gives a threshold of 48 + 2 * 16 = 80 px,
        // which is the icon plus a margin on each side.
        final int margin = (int) deleteIcon.getResources().getDimension(R.dimen.swipe_delete_icon_margin_right);
        ViewTreeObserver observer = deleteBackground.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    int deleteIconWidth = deleteIcon.getWidth();
                    // Width is 0 before layout, so the listener stays registered until a measured
                    // width arrives.
                    if (deleteIconWidth > 0) {
                        deleteBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        swipeThreshold = deleteIconWidth + margin * 2;
                    }
                }
            });
        }
    }

    /**
     * Estimate the amount of lines the text of a textView occupies (e.g. for a title),
     * based on the width of the character "w".
     * Used while the view is being loaded
     */
    private int estimateLineCount(TextView textView) {
        // Example: a 600 px wide view with a 20 px "w" fits 30 characters per line, so 95
        // characters give 4 lines, rounding up so a partial last line counts. A view that is not laid out
        // yet has width 0 and yields 0.
        float textViewWidth = textView.getWidth();
        Paint textPaint = textView.getPaint();
        float textWidth = textPaint.measureText("w");

        int editable = Math.round(textViewWidth/textWidth);
        int charCount = textView.getText().toString().length();
        return editable == 0 ? 0 : (charCount + editable - 1)/editable; // prevent division by zero
    }

    /**
     * Check if the textValue is ellipsized (e.g. for a title)
     * @param textView : the textView in which the text is displayed
     */
    private boolean isEllipsized(TextView textView) {
        boolean isEllipsized = false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            // More than three lines can never fit the collapsed height. With exactly three, an
            // ellipsis on the third line (index 2) shows that text was cut.
            if (lines > 3) isEllipsized = true; // case textValue should be shrunk to 3 lines
            else if (lines == 3) { // check if textValue exceeds 3 lines
                isEllipsized = layout.getEllipsisCount(2) > 0;
            }
        }
        return isEllipsized;
    }

    /**
     * Check when the messageView is laid out to check if the messageValue is ellipsized.
     */
    private void observeMessageLayout() {
        if (messageLayoutListener != null) {
            messageView.removeOnLayoutChangeListener(messageLayoutListener);
        }
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener waits for the next layout, measures once, then removes itself.
                descriptionMaxLines = estimateLineCount(messageView);
                descriptionEllipsized = isEllipsized(messageView);
                // Only description truncation shows the chevron; a truncated title alone does
                // not.
                chevronIcon.setVisibility(descriptionEllipsized ? View.VISIBLE : View.GONE);

                messageView.removeOnLayoutChangeListener(this);
                messageLayoutListener = null;
            }
        };
        messageLayoutListener = onLayoutChangeListener;
        messageView.addOnLayoutChangeListener(onLayoutChangeListener);
        messageView.requestLayout();
    }

    /**
     * Check when the titleView is laid out to check if the titleValue is ellipsized.
     */
    private void observeTitleLayout() {
        if (titleLayoutListener != null) {
            titleView.removeOnLayoutChangeListener(titleLayoutListener);
        }
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                titleMaxLines = estimateLineCount(titleView);
                titleEllipsized = isEllipsized(titleView);

                titleView.removeOnLayoutChangeListener(this);
                titleLayoutListener = null;
            }
        };
        titleLayoutListener = onLayoutChangeListener;
        titleView.addOnLayoutChangeListener(onLayoutChangeListener);
        titleView.requestLayout();
    }

    /**
     * Requires a bound notification. Updates both the model and the indicator icon.
     */
    public void setRead(boolean isRead) {
        this.notification.setRead(isRead);
        updateReadIndicator(isRead);
    }

    @Override
    public void onClick(View v) {
        toggleChevron();

        // Title and description toggle independently; collapsing always returns to three lines.
        if (descriptionEllipsized) {
            final int newMaxLines = descriptionExpanded ? 3 : descriptionMaxLines;
            animateMaxLines(messageView, newMaxLines);
            descriptionExpanded = !descriptionExpanded;
        }

        if (titleEllipsized) {
            final int newMaxLines = titleExpanded ? 3 : titleMaxLines;
            animateMaxLines(titleView, newMaxLines);
            titleExpanded = !titleExpanded;
        }
    }

    public Notification getNotification() {
        return this.notification;
    }

    public void bind(Notification notification) {
        this.notification = notification;
        descriptionExpanded = false;
        titleExpanded = false;
        bindNotification(notification);
        matchBackgroundHeights();
        observeMessageLayout();
        observeTitleLayout();
    }

    public void updateReadIndicator(boolean isRead) {
        readIndicatorIcon.setVisibility(isRead ? View.INVISIBLE : View.VISIBLE);
    }

    public void onSwipe(SwipeCallback.SwipeDirection direction, float translationX) {
        switch (direction) {
            case LEFT:
                // Swiping in either direction pairs enableFilter with disableFilter on
                // RESET_TO_CENTER.
                viewModel.enableFilter();
                readBackground.setVisibility(View.GONE);
                deleteBackground.setVisibility(View.VISIBLE);
                // The swipeThreshold > 0 check keeps the resting margin while the threshold has not
                // been measured yet.
                if (translationX < -swipeThreshold && swipeThreshold > 0) {
                    // Update the margin of the delete icon after threshold is reached
                    updateDeleteIconMargin(translationX);
                } else {
                    updateDeleteIconMargin(-swipeThreshold);
                }

                setBackgroundAlpha(translationX);
                break;
            case RIGHT:
                viewModel.enableFilter();
                readBackground.setVisibility(View.VISIBLE);
                deleteBackground.setVisibility(View.GONE);
                setBackgroundAlpha(translationX);
                break;
            case RESET_TO_CENTER:
                viewModel.disableFilter();
                updateDeleteIconMargin(-swipeThreshold);
                readBackground.setVisibility(View.GONE);
                deleteBackground.setVisibility(View.GONE);
                break;
        }
    }
}
