/*
 * Draws one dashed line through the middle of the view, across or down it. Dash length, gap,
 * thickness, colour and orientation are read once from XML attributes into a single stroke paint
 * that every draw reuses.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velsazo.studentapp.R;

public class DashDividerLine extends View {

    private Paint paint;
    private int orientation;

    public DashDividerLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        int dashLength, dashGap, lineWeight, lineColor;

        TypedArray arr = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DashDividerLine,
                0, 0);

        try {
            // The defaults are raw pixels, not dp: 5 px dashes, 5 px gaps and a 3 px stroke.
            dashLength = arr.getDimensionPixelSize(1, 5);
            dashGap = arr.getDimensionPixelSize(2, 5);
            lineWeight = arr.getDimensionPixelSize(3, 3);
            lineColor = arr.getColor(0, Color.BLACK);

            // Orientation vertical or horizontal
            orientation = arr.getInt(4, 0); //0 = horizontal, 1 = vertical
        } finally {
            arr.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWeight);
        // The interval array alternates the on and off lengths, and phase 0 starts the pattern
        // with a full dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only 0 gives a horizontal line; any other value draws a vertical one.
        if (orientation == 0) {
            //Horizontal
            float center = 0.5f * getHeight();
            canvas.drawLine(0, center, getWidth(), center, paint);
        }else {
            //Vertical
            float center = 0.5f * getWidth();
            canvas.drawLine(center, 0, center, getHeight(), paint);
        }
    }
}
