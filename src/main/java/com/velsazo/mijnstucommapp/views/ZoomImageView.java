/*
 * ImageView that fits its drawable centred in the view, then lets the user pinch-zoom between 1x
 * and 3x and drag the zoomed image. The touch listener, ScaleListener and onMeasure all change one
 * shared Matrix. After each change keepInBounds shifts the matrix so that content larger than the
 * view leaves no gap at an edge and smaller content stays inside. contentWidth and contentHeight
 * hold the fitted size at 1x and are multiplied by scale wherever bounds are checked. A touch that
 * moves under 3 px on both axes between down and up calls performClick.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private int touchMode = NONE, lastHeight, viewHeight, viewWidth;
    /**
     * Zoom factor relative to the fitted size, kept within [1, 3] by onScale.
     */
    private float scale = 1f;

    private final PointF lastTouch = new PointF();
    private final PointF startTouch = new PointF();

    private float[] matrixValues;
    /**
     * The fitted drawable size at scale 1, set in onMeasure and 0 until then.
     */
    private float contentWidth, contentHeight;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Matrix value indices 2 and 5 are the x and y translation in Android's 3x3 matrix layout.
     */
    private void keepInBounds() {
        matrix.getValues(matrixValues);

        float transX = matrixValues[2];
        float transY = matrixValues[5];

        float fixTransX = getAxisCorrection(transX, viewWidth, contentWidth * scale);
        float fixTransY = getAxisCorrection(transY, viewHeight, contentHeight * scale);

        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the shift that brings trans back into [minTrans, maxTrans]. Example: a 1000 px view
     * with 1500 px content allows [-500, 0], so trans 100 returns -100 and trans -600 returns 100.
     */
    private float getAxisCorrection(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * An axis along which the scaled content fits cannot be dragged, so at scale 1 no drag moves
     * the image.
     */
    private float getAxisDelta(float delta, float viewSize, float contentSize) {
        return (contentSize <= viewSize) ? 0 : delta;
    }

    private void initialize(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener((v, event) -> {
            // The detector sees every event first. During a pinch, onScaleBegin sets touchMode to
            // ZOOM, so MOVE events stop dragging.
            scaleDetector.onTouchEvent(event);
            PointF currentTouch = new PointF(event.getX(), event.getY());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(currentTouch);
                    startTouch.set(lastTouch);
                    touchMode = DRAG;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) {
                        float deltaX = currentTouch.x - lastTouch.x;
                        float deltaY = currentTouch.y - lastTouch.y;
                        float fixDeltaX = getAxisDelta(deltaX, viewWidth, contentWidth * scale);
                        float fixDeltaY = getAxisDelta(deltaY, viewHeight, contentHeight * scale);
                        matrix.postTranslate(fixDeltaX, fixDeltaY);
                        keepInBounds();
                        // lastTouch advances with each move, so each delta covers one event, while
                        // startTouch keeps the down point for tap detection.
                        lastTouch.set(currentTouch.x, currentTouch.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    touchMode = NONE;
                    // Both offsets are truncated to ints, so for example a 2.9 px drift still
                    // counts as a tap.
                    int xDiff = (int) Math.abs(currentTouch.x - startTouch.x);
                    int yDiff = (int) Math.abs(currentTouch.y - startTouch.y);
                    if (xDiff < 3 && yDiff < 3)
                        performClick();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Only ACTION_DOWN sets DRAG again, so a finger left after a pinch does not
                    // pan.
                    touchMode = NONE;
                    break;
            }

            setImageMatrix(matrix);
            invalidate();
            // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming
            // to this listener.
            return true; // indicate event was handled
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Rescales image when the view size changes
        if ((lastHeight == viewWidth && lastHeight == viewHeight) || viewWidth == 0 || viewHeight == 0)
            return;
        lastHeight = viewHeight;

        // Once zoomed, a size change only re-clamps the current matrix; the fit is recomputed only
        // at scale 1.
        if (scale != 1f)
            keepInBounds();
        else {
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
                return;

            int bmWidth = drawable.getIntrinsicWidth(), bmHeight = drawable.getIntrinsicHeight();

            // Fit-centre example: a 2000x1000 image in a 1000x1000 view gives scaleX 0.5 and
            // scaleY 1, so scale 0.5. The image becomes 1000x500 and is shifted down by (1000 -
            // 500) / 2 = 250.
            float scaleX = (float) viewWidth / (float) bmWidth;
            float scaleY = (float) viewHeight / (float) bmHeight;
            // This local scale shadows the zoom field, which stays at 1.
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);

            float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
            float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
            redundantYSpace /= 2f;
            redundantXSpace /= 2f;

            matrix.postTranslate(redundantXSpace, redundantYSpace);

            // Removing the spare space on both sides leaves the scaled drawable size, 1000x500 in
            // the example above.
            contentWidth = viewWidth - 2 * redundantXSpace;
            contentHeight = viewHeight - 2 * redundantYSpace;
            setImageMatrix(matrix);
            keepInBounds();
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector d) {
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            // The factor is recomputed on clamping so the matrix lands exactly on the limit. At
            // scale 2.5, a factor of 1.5 would give 3.75, so scale becomes 3 and the factor 1.2.
            float origScale = scale;
            scale *= mScaleFactor;

            if (scale > 3) {
                scale = 3;
                mScaleFactor = 3 / origScale;
            } else if (scale < 1) {
                scale = 1;
                mScaleFactor = 1 / origScale;
            }

            // While the scaled image fits the view on either axis, zooming happens about the view
            // centre so the image stays centred; otherwise it zooms about the pinch focus.
            if (contentWidth * scale <= viewWidth || contentHeight * scale <= viewHeight)
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f);
            else
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            keepInBounds();
            return true;
        }
    }

}
