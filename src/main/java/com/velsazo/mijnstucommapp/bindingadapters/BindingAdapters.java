/*
 * Static data-binding adapters that layouts reach through custom attributes: Glide image loading
 * with error handling, accessibility descriptions, layout parameter changes, date formatting, HTML
 * text, tinting and visibility. Generated binding code calls each adapter whenever its bound
 * expressions change, so an adapter may be applied repeatedly to the same, possibly recycled,
 * view. Several adapters only ever hide a view or set a value, and they never restore the earlier
 * state. Date adapters parse UTC strings before handing them to the relative-date and range
 * formatters.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeFormatUtils;
import com.velsazo.mijnstucommapp.util.FontProvider;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java8.util.Optional;

import java.util.List;

@SuppressWarnings("unused")
public class BindingAdapters {

    /**
     * Passes tabPosition as the normal text colour and reset as the selected text colour of the
     * tabs.
     */
    @BindingAdapter( { "tabPosition", "reset" } )
    public static void setTabPosition(TabLayout tabLayout, int tabPosition, int reset )
    {
        tabLayout.setTabTextColors( tabPosition, reset );
    }

    @BindingAdapter("setSelectableBackground")
    public static void setSelectableBackground(View view, boolean isClickable)
    {
        if (isClickable) {
            // Resolves the theme's selectableItemBackground, and the TypedArray is recycled in
            // finally even if getDrawable throws; a false value leaves the existing background.
            TypedArray attributes = view.getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            try
            {
                view.setBackground(attributes.getDrawable(0));
            }
            finally
            {
                attributes.recycle();
            }
        }
    }

    @BindingAdapter( value = { "imageUrl", "placeholder" }, requireAll = false )
    public static void loadImage(ImageView view, String url, Drawable placeholder )
    {
        // A null or empty URL shows the placeholder directly with no Glide request; otherwise the
        // placeholder shows while loading and again on error, and the image is centre-cropped.
        if( url == null || url.isEmpty()) {
            view.setImageDrawable( placeholder );
        } else {
            Glide.with( view.getContext() ).load( url )
                .apply( new RequestOptions()
                        .placeholder( placeholder )
                        .error( placeholder )
                ).apply( RequestOptions.centerCropTransform() )
                .into( view );
        }
    }

    @BindingAdapter( value = { "drawable",  "placeholder" }, requireAll =  false )
    public static void setImageWithFallback( ImageView imageView, Drawable drawable, Drawable placeholderDrawable )
    {
        // The placeholder is used only when drawable is null; if both are null the current image
        // stays.
        if( drawable != null ) {
            imageView.setImageDrawable( drawable );
        } else if( placeholderDrawable != null ) {
            imageView.setImageDrawable( placeholderDrawable );
        }
    }

    @BindingAdapter( value = { "mij_imageUrl", "mij_hideOnError", "mij_corners" }, requireAll = false )
    public static void loadImageWithCorners(ImageView view, String url, boolean hideOnError, boolean hasCorners )
    {
        // A null or empty URL returns without changing the view.
        if( url == null || url.isEmpty()) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with( view.getContext() )
            .load( url );

        if( hasCorners ) {
            // Corners use a centre crop followed by rounding with the dimension radius, so the
            // rounding applies to the cropped bitmap.
            requestBuilder.apply(
                    new RequestOptions().transform(
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners( view.getResources().getDimensionPixelSize( R.dimen.student_support_detail_image_view_corner_radius ) ) ) );

        }
        requestBuilder.listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if(hideOnError){
                            view.setVisibility(View.GONE);
                        }

                        CrashReporter.logError(
                            "BindingAdapter_onError: Issue loading image for url: " + url + " exception: " + e,
                            new Throwable( e )
                        );
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) { return false; }
                }
        );

        requestBuilder.into( view );
    }

    @BindingAdapter( value = { "mij_imageUrl", "mij_centerCrop", "mij_hideIfEmpty", "mij_hideOnError", "mij_hide" }, requireAll = false )
    public static void loadImageWithVisibility( ImageView view, String url, boolean centerCrop, boolean hideIfNull, boolean hideOnError, boolean hide )
    {
        // hide wins over every other attribute; this adapter never sets the view back to VISIBLE.
        if(hide) {
            view.setVisibility(View.GONE);
            return;
        }

        // With no URL, the view is hidden only when mij_hideIfEmpty is true, and no request is
        // made.
        if (url == null || url.isEmpty()) {
            if(hideIfNull){
                view.setVisibility(View.GONE);
            }
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with( view.getContext() )
                .load( url );
        if(centerCrop){
            // Centre crop is optional here, unlike in loadImage.
            requestBuilder.apply(  RequestOptions.centerCropTransform() );
        }
        requestBuilder.listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if(hideOnError){
                            view.setVisibility(View.GONE);
                        }

                        CrashReporter.logError(
                                "BindingAdapter_onError: Issue loading image for url: " + url + " exception: " + e,
                                new Throwable( e )
                        );
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) { return false; }
                }
        );

        requestBuilder.into( view );
    }

    @BindingAdapter("android:background")
    public static void setBackgroundRes(androidx.appcompat.widget.AppCompatButton view, int resId) {
        // When android:background on an AppCompatButton is bound to an int, the value is treated
        // as a drawable resource id.
        view.setBackgroundResource(resId);
    }

    @BindingAdapter("accessibilityContentDescription")
    public static void setContentDescriptionRes( ImageView imageView, Integer resId )
    {
        // Null or 0 marks the image as not important for accessibility and returns before the
        // background is set.
        if( resId == null || resId == 0 ) {
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        } else {
            imageView.setContentDescription( imageView.getContext().getString( resId ) );
        }

        // Give the image the theme's selectable background.
        TypedValue value = new TypedValue();
        // Resolving with resolveRefs set to true yields a resource id that setBackgroundResource
        // can use.
        imageView.getContext().getTheme().resolveAttribute( android.R.attr.selectableItemBackground, value, true );
        imageView.setBackgroundResource( value.resourceId );
    }

    @BindingAdapter("app:items")
    public static void setItems( RecyclerView recyclerView, List<GenericDetailItem> items)
    {
        // Items are forwarded only once an adapter is attached, and that adapter must be a
        // BindingListAdapter or the cast throws.
        if( recyclerView.getAdapter() != null ) {
            ( (BindingListAdapter) recyclerView.getAdapter() ).setItems( items );
        }
    }

    /**
     * The date adapters below all parse their string with parseDateTimeInUTC before formatting, so
     * each bound string must be in the format that parser accepts.
     */
    @BindingAdapter("toRelativeDateAt")
    public static void setFormattedText( TextView textView, String dateUtc )
    {
        textView.setText(
            RelativeDateUtils.formatRelativeDateAt(
                FrameworkDateTimeUtil.parseDateTimeInUTC( dateUtc )
            )
        );
    }

    @BindingAdapter("toRelativeDay")
    public static void setFormattedAltText( TextView textView, String dateUtc )
    {
        textView.setText(
                RelativeDateUtils.formatRelativeDay(
                        FrameworkDateTimeUtil.parseDateTimeInUTC( dateUtc )
                )
        );
    }

    @BindingAdapter("toExamPeriod")
    public static void setExamPeriod( TextView textView, ExamRegistration registration )
    {
        // Start and end times are parsed separately and formatted as one range using the view's
        // context.
        textView.setText(
                DateTimeFormatUtils.formatDateTimeRange(
                        FrameworkDateTimeUtil.parseDateTimeInUTC( registration.getStartTime() ),
                        FrameworkDateTimeUtil.parseDateTimeInUTC( registration.getEndTime() ),
                        textView.getContext()
                )
        );
    }

    @BindingAdapter("toFormattedLabel")
    public static void setFormattedLabel( TextView textView, String dateUtc )
    {
        textView.setText(
                RelativeDateUtils.formatTimeOnly(
                        FrameworkDateTimeUtil.parseDateTimeInUTC( dateUtc )
                )
        );
    }

    @BindingAdapter(value = { "app:image_res" }, requireAll = false )
    public static void setImageRes (ImageView imageView, int resourceId) {
        // A value of 0 means no resource and leaves the current image.
        if (resourceId != 0) imageView.setImageResource(resourceId);
    }

    @BindingAdapter(value = { "mij_switch_bold" }, requireAll = false )
    public static void setBoldTypeface (SwitchCompat compatSwitch, boolean bold)
    {
        if (bold) {
            // false leaves the typeface unchanged rather than resetting it to regular.
            compatSwitch.setTypeface(FontProvider.getBoldTypeface());
        }
    }

    @BindingAdapter("app:view_height")
    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates toward zero, so 48.7 becomes 48 pixels; the view must already have
        // layout params.
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_weight")
    public static void setLinearWeight(LinearLayout view, float weight) {
        // The cast requires the view's parent to be a LinearLayout, which makes the params
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_weight")
    public static void setTextWeight(TextView view, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setBottomMargin(View view, float margin) {
        // Only views whose params support margins are changed; the params are edited in place, so
        // requestLayout is needed for the change to take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) margin);
            view.requestLayout();
        }
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setRightMargin(TextView view, float margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, (int) margin, params.bottomMargin);
            view.requestLayout();
        }
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setLeftMargin(View view, float margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins((int) margin, params.topMargin, params.rightMargin, params.bottomMargin);
            view.requestLayout();
        }
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setTopMargin(View view, float margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, (int) margin, params.rightMargin, params.bottomMargin);
            view.requestLayout();
        }
    }

    @BindingAdapter("emptyStateLayout")
    public static void setEmptyStateLayout(RecyclerView recyclerView, BaseViewModel.ErrorType errorType) {
            // DONT_SHOW gives a full-height list, while any other type, or null, wraps content;
            // the new RelativeLayout params replace any rules or margins the view had.
            if(recyclerView != null){
                RelativeLayout.LayoutParams params = errorType != null && errorType.equals(BaseViewModel.ErrorType.DONT_SHOW)
                        ? new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
                        : new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(params);
            }
    }

    @BindingAdapter({"android:text"})
    public static void bindText(TextView view, Optional<String> text) {
        // An empty Optional leaves the current text untouched.
        text.ifPresent(
                new TextViewConsumer(view)
        );
    }

    @BindingAdapter(value = {"mij_html", "mij_no_links", "mij_string"}, requireAll = false)
    public static void setHtmlText( TextView textView, String html, boolean noLinks, boolean plainText )
    {
        if( html == null ) {
            return;
        }

        // Flag 0 is legacy HTML mode; with mij_string the spans are dropped and only the plain
        // text is shown.
        CharSequence spannedHtml = androidx.core.text.HtmlCompat.fromHtml( html, 0 );
        textView.setText(
                plainText ?
                        spannedHtml.toString() :
                        spannedHtml
        );
        // Links become clickable only when neither mij_no_links nor mij_string is set.
        if (!noLinks && !plainText) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @BindingAdapter(value = {"mij_tint"}, requireAll = false)
    public static void setTint(ImageView view, int color) {
        // setColorFilter with a single colour uses SRC_ATOP, which replaces every visible pixel
        // with that colour.
        view.setColorFilter(color);
    }

    @BindingAdapter(value = {"mij_visible"}, requireAll = false)
    public static void setVisible(View view, boolean isVisible) {
        // false uses GONE, so the view also stops taking layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("tabIndicatorColor")
    public static void setTabIndicatorColor(TabLayout tabLayout, int tabIndicatorColor) {
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
    }

}
