/*
 * Button that re-centres its left and right compound icons beside its text after each layout pass
 * whose frame changed. It measures the text with the button's paint and takes the space left after
 * padding. Each icon is then shifted by an amount that depends on whether the text fills the room
 * beside a standard icon size. The shifted bounds are written back to the same drawables.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

public class CenteredIconAndTextButton extends AppCompatButton {
    final private Rect textBounds = new Rect(), iconBounds = new Rect();

    public CenteredIconAndTextButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CenteredIconAndTextButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The offsets below are added to the drawable's current bounds, so every run moves the
        // icon again; this guard limits the work to layout passes where the frame changed.
        if (!changed) return;

        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            final TextPaint textPaint = getPaint();
            textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        } else {
            textBounds.setEmpty();
        }
        final int availableWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
        final int width = (int) this.getContext().getResources().getDimension(R.dimen.icon_size) ;
        // Width left for text once one icon of the configured size and padding on both sides are
        // removed.
        final int textAvailableWidth = availableWidth - (width + 2 * getCompoundDrawablePadding());
        final Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            drawables[0].copyBounds(iconBounds);
            int rightMargin;
            if (textBounds.width() >= textAvailableWidth) {
                // This reduces to (icon width - right padding offset) / 2, because the two
                // textAvailableWidth terms cancel.
                rightMargin = ((textAvailableWidth - ((textAvailableWidth) - iconBounds.width())) - getRightPaddingOffset()) / 2;
                iconBounds.offset(rightMargin - getCompoundDrawablePadding(), 0);
            } else {
                // For example, with 200 px available, 100 px of text, a 24 px icon and a zero
                // offset, this gives (200 - 124) / 2 = 38, and the icon moves 38 px minus the
                // drawable padding to the right.
                rightMargin = ((availableWidth - ((textBounds.width() + iconBounds.width()))) + getRightPaddingOffset()) / 2;
                iconBounds.offset(rightMargin - getCompoundDrawablePadding(), 0);
            }
            drawables[0].setBounds(iconBounds);
        }
        if (drawables[2] != null) {
            drawables[2].copyBounds(iconBounds);
            if (textBounds.width() >= textAvailableWidth) {
                final int rightMargin = (availableWidth - (iconBounds.width()) - availableWidth + getLeftPaddingOffset()) / 2;
                iconBounds.offset(rightMargin + getCompoundDrawablePadding(), 0);
            } else {
                // This is negative while text and icon are narrower than the available width, so
                // the right icon moves left toward the text.
                final int rightMargin = (textBounds.width() + iconBounds.width() - availableWidth + getLeftPaddingOffset()) / 2;
                iconBounds.offset(rightMargin + getCompoundDrawablePadding(), 0);
            }
            drawables[2].setBounds(iconBounds);
        }
    }

}
