/*
 * A ShapeDrawable that fills its shape with one color, can outline it with a darker stroke, and
 * draws a text centered on top. Options are gathered on a mutable builder, and create or
 * buildRound copy them into the final fields of a new drawable through the private constructor.
 * Each draw fills the shape through the superclass, strokes the border only when its width is
 * positive, and then sizes and centers the text from the current bounds. The shape is a plain
 * rectangle unless circle picked an oval.
 */
package badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class LetterBadgeDrawable extends ShapeDrawable {

    private final String      text;
    private final Paint       textPaint;
    private final Paint       borderPaint;
    private final int         height;
    private final int         width;
    private final float       radius;
    private final int         borderWidth;
    private final int         fontSize;
    private final int         color;
    private final RectShape   shape;

    /**
     * Each call makes a new builder with its own defaults, so options never leak between
     * drawables. It is typed as BuildStep, so a chain starts with buildRound or toOptions.
     */
    public static BuildStep builder() {
        return new TextDrawableBuilder();
    }

    /**
     * The stroke is centered on its path, so the bounds shrink by half the border width on each
     * side to keep the stroke inside them. Example: bounds 0..100 with a border of 6 give a path
     * at 3..97, and the stroke covers 0..100. Integer division means a border of 5 insets by 2.
     */
    private void drawShape(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(borderWidth / 2, borderWidth / 2);

        // The shape is chosen by its runtime type. A rounded rectangle uses radius on both axes,
        // and any other RectShape, the default included, is drawn as a plain rectangle.
        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    /**
     * Each RGB channel is scaled by 0.9 and truncated, and Color.rgb makes the result opaque.
     * Example: channels 200, 100, 50 become 180, 90, 45.
     */
    private int darken(final int color) {
        return Color.rgb(
            (int) (Color.red(color) * 0.9f),
            (int) (Color.green(color) * 0.9f),
            (int) (Color.blue(color) * 0.9f)
        );
    }

    @Override
    public void draw(Canvas canvas) {
        // The superclass fills the shape with the paint whose color the constructor set, so the
        // border and text go on top of that fill.
        super.draw(canvas);

        Rect bounds = getBounds();

        if (borderWidth > 0) {
            drawShape(canvas);
        }

        // The save count lets restoreToCount undo the translate, so the text is placed relative to
        // the top-left corner of the bounds.
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // The builder default of -1 means the size is taken from the bounds at draw time. A
        // negative font size becomes half the smaller side, so 80x60 bounds give 30.
        final int width = this.width < 0 ? bounds.width() : this.width;
        final int height = this.height < 0 ? bounds.height() : this.height;
        final int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2)
                : this.fontSize;
        textPaint.setTextSize(fontSize);
        // Center alignment puts x at the middle. Ascent is negative, so subtracting half of
        // descent plus ascent lowers the baseline until the glyphs' vertical midpoint sits at
        // height / 2.
        canvas.drawText(text, width / 2, height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * This returns -1 when no width was set, which Drawable treats as having no intrinsic size;
     * the height works the same way.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach the text paint only; the fill and border paints keep
        // their own.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    /**
     * The builder's values are copied into final fields, but the shape object is shared with the
     * builder and handed to the superclass.
     */
    private LetterBadgeDrawable(TextDrawableBuilder builder) {
        super(builder.shape);

        // shape properties
        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        radius = builder.radius;

        // text and color
        text = builder.upperCase ? builder.text.toUpperCase() : builder.text;
        color = builder.color;

        // text paint settings
        fontSize = builder.fontSize;
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.typeface);
        // Center alignment is what lets draw pass width / 2 as the text's x coordinate.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.borderWidth);

        // border paint settings
        borderWidth = builder.borderWidth;
        borderPaint = new Paint();
        // The border color is derived from the fill color, so each badge gets a matching darker
        // outline.
        borderPaint.setColor(darken(color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // drawable paint color
        Paint paint = getPaint();
        // getPaint is the paint that super.draw fills with, so setting its color here sets the
        // badge's fill.
        paint.setColor(color);
    }

    /**
     * Every step returns this same instance, and the three step interfaces only limit which calls
     * a chain can see next.
     */
    public static class TextDrawableBuilder implements OptionsStep, BuildStep, ShapeStep {

        private String        text;
        private int           color;
        public int            textColor;
        private int           borderWidth;
        private int           height;
        private int           width;
        private RectShape     shape;
        private Typeface      typeface;
        private int           fontSize;
        public float          radius;
        private boolean       bold;
        private boolean       upperCase;

        /**
         * The defaults are a gray fill, white text, no border and a plain rectangle. Sizes and
         * font size of -1 mean they are resolved from the bounds when the badge is drawn.
         */
        private TextDrawableBuilder() {
            text = "";
            color = Color.GRAY;
            textColor = Color.WHITE;
            borderWidth = 0;
            height = -1;
            width = -1;
            shape = new RectShape();
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            fontSize = -1;
            bold = false;
            upperCase = false;
        }

        @Override
        public LetterBadgeDrawable buildRound(String text, int color) {
            circle();
            return create(text, color);
        }

        @Override
        public BuildStep toBuild() {
            return this;
        }

        @Override
        public OptionsStep toOptions() {
            return this;
        }

        @Override
        public OptionsStep bold() {
            bold = true;
            return this;
        }

        @Override
        public OptionsStep textSize(int textSize) {
            fontSize = textSize;
            return this;
        }

        @Override
        public OptionsStep typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Only text and color change per call, so reusing the builder yields drawables with the
         * same options.
         */
        public LetterBadgeDrawable create(String text, int color) {
            this.color = color;
            this.text = text;
            return new LetterBadgeDrawable(this);
        }

        public ShapeStep circle() {
            shape = new OvalShape();
            return this;
        }
    }

    /**
     * ShapeStep declares no methods, so a chain typed as ShapeStep exposes no further calls.
     */
    public interface ShapeStep {

    }

    public interface OptionsStep {

        BuildStep toBuild();

        OptionsStep bold();

        OptionsStep textSize(int textSize);

        OptionsStep typeface(Typeface typeface);
    }

    public interface BuildStep {

        LetterBadgeDrawable buildRound(String text, int color);

        OptionsStep toOptions();
    }
}
