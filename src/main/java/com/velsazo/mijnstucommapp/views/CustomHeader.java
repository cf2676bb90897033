/*
 * Header bar that inflates its own layout and fills its title, subtitle and up to four icons from
 * XML attributes. Colours come from config providers and switch between a black dark-mode look and
 * configured colours. Callers attach click actions and accessibility descriptions through static
 * bind methods that forward to private setters. The header measures itself taller by the status
 * bar height.
 */
package com.velsazo.mijnstucommapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode;
import com.velsazo.mijnstucommapp.config.ConfigProviderGeneral;
import com.velsazo.mijnstucommapp.databinding.CustomHeaderBinding;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class CustomHeader extends FrameLayout {

    private CustomHeaderBinding binding;

    private ImageView
            iconLeftView,
            iconRightView,
            iconRightSecondaryView,
            iconMidSectionView;


    private TextView titleView;
    private TextView subTitleView;

    /**
     * A value of 0 here means no drawable was given.
     */
    @DrawableRes
    private int iconLeftRes, iconRightRes, iconRightSecondaryRes, iconMidSectionRes;
    private String title;

    private View headerBackgroundView;
    private View midSectionView;

    private ConfigProviderGeneral generalConfig = new ConfigProviderGeneral();
    private ConfigProviderColors colorConfig = new ConfigProviderColors(ErrorReporter.instance);
    private ConfigProviderDarkMode darkModeConfig = new ConfigProviderDarkMode(ErrorReporter.instance);

    /**
     * initViews must run first, because setAttributeValues writes into the views it assigns.
     */
    public CustomHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setAttributeValues(attrs);
    }

    public static void bindLeftIconClick(CustomHeader header, Runnable onLeftIconClicked) {
        header.setLeftIconClickRunnable(onLeftIconClicked);
    }

    public static void bindRightIconClick(CustomHeader header, Runnable onRightIconClicked) {
        header.setRightIconClickRunnable(onRightIconClicked);
    }

    public static void bindMidSectionClick(CustomHeader header, Runnable onMidSectionClicked) {
        header.setMidSectionClickRunnable(onMidSectionClicked);
    }

    public static void bindSecondaryRightIconClick(CustomHeader header, Runnable onSecondaryRightIconClicked) {
        header.setSecondaryRightIconClickRunnable(onSecondaryRightIconClicked);
    }

    public static void setMidSectionEnabled(CustomHeader header, boolean enabled) {
        header.updateMidSectionEnabled(enabled);
    }

    /**
     * Passing true hides the mid-section icon and makes the section neither clickable nor
     * focusable; passing false shows the icon and makes the section clickable and focusable again.
     */
    private void updateMidSectionEnabled(boolean enabled) {
        iconMidSectionView.setVisibility(enabled ? GONE : VISIBLE);
        midSectionView.setClickable(!enabled);
        midSectionView.setFocusable(!enabled);
    }

    public static void bindLeftIconDescription(CustomHeader header, Integer extractStringRes) {
        header.setLeftIconDescription(extractStringRes);
    }

    public static void bindRightIconDescription(CustomHeader header, Integer extractStringRes) {
        header.setRightIconDescription(extractStringRes);
    }

    public static void bindSecondaryRightIconDescription(CustomHeader header, Integer extractStringRes) {
        header.setSecondaryRightIconDescription(extractStringRes);
    }

    /**
     * A null or 0 id only hides the icon from accessibility and leaves any earlier description and
     * background in place; otherwise the icon is exposed to accessibility, described and given a
     * touch-feedback background.
     */
    private void setLeftIconDescription(Integer stringRes) {
        // Check if the provided stringRes is null or zero
        if (stringRes == null || stringRes == 0) {
            iconLeftView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }
        iconLeftView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String iconLeftDescription = ResourcesUtils.getString2(stringRes);
        iconLeftView.setContentDescription(iconLeftDescription);
        setSelectableItemBackground(iconLeftView);
    }

    private void setRightIconDescription(Integer stringRes) {
        // Check if the provided stringRes is null or zero
        if (stringRes == null || stringRes == 0) {
            iconRightView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }
        iconRightView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String iconRightDescription = ResourcesUtils.getString2(stringRes);
        iconRightView.setContentDescription(iconRightDescription);
        setSelectableItemBackground(iconRightView);
    }

    private void setSecondaryRightIconDescription(Integer stringRes) {
        // Check if the provided stringRes is null or zero
        if (stringRes == null || stringRes == 0) {
            iconRightSecondaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }
        iconRightSecondaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String iconSecondaryRightDescription = ResourcesUtils.getString2(stringRes);
        iconRightSecondaryView.setContentDescription(iconSecondaryRightDescription);
        setSelectableItemBackground(iconRightSecondaryView);
    }

    private void initViews() {
        // Inflated without a parent and then added here, so the root gets FrameLayout's default
        // layout params, which match the parent in both directions.
        binding = CustomHeaderBinding.inflate(LayoutInflater.from(getContext()), null, false);

        addView(binding.getRoot());
        headerBackgroundView = binding.root;
        // The title text goes to the binding's subtitle view and the subtitle text to its title
        // view.
        titleView = binding.subtitle;
        subTitleView = binding.title;
        iconLeftView = binding.leftIcon;
        iconRightView = binding.favoriteIcon;
        iconRightSecondaryView = binding.actionIcon;
        iconMidSectionView = binding.image;
        midSectionView = binding.container;
        // Colours are applied only here, once during construction, after every view field is
        // assigned.
        applyColors();
    }

    private void applyColors() {
        // In dark mode the background is always black; otherwise both colours come from the colour
        // config.
        @ColorInt final int backgroundColor = isDarkMode() ? Color.BLACK
                : colorConfig.getCustomHeaderBackgroundColor();

        @ColorInt final int textColor = isDarkMode() ? darkModeConfig.getCustomHeaderTextColor()
                : colorConfig.getToolbarTextColor();

        headerBackgroundView.setBackgroundColor(backgroundColor);
        titleView.setTextColor(textColor);
        subTitleView.setTextColor(textColor);
        iconLeftView.setColorFilter(textColor);
        iconRightView.setColorFilter(textColor);
        iconRightSecondaryView.setColorFilter(textColor);
        // The mid-section icon keeps its own colours when the config asks for a true-colour logo.
        if (!generalConfig.shouldUseTrueColorLogo() ) {
            iconMidSectionView.setColorFilter(textColor);
        }
    }

    /**
     * The image's layout params must be RelativeLayout params, or the cast throws. Passing false
     * zeroes the margins but keeps any CENTER_VERTICAL rule that was added before.
     */
    public static void setIconVerticallyCentered(ImageView imageView, boolean centerVertical) {
        final RelativeLayout.LayoutParams layoutParams
                = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        if (centerVertical) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // Setting the params again makes the view pick up the changed rule or margins.
        imageView.setLayoutParams(layoutParams);
    }

    @SuppressLint("ResourceType")
    private void setAttributeValues(AttributeSet attrs) {
        final Resources.Theme theme = getContext().getTheme();
        // Indexes follow R.styleable.CustomHeader: 0 favorite, 2 left icon, 3 mid icon, 4 right
        // icon, 5 secondary right icon, 6 subtitle style, 7 title style, 8 subtitle, 9 title.
        final TypedArray arr = theme.obtainStyledAttributes(attrs, R.styleable.CustomHeader,
                0, 0);
        int titleStyle;
        int subtitle;
        boolean favorite;
        String subTitle;
        try {
            iconLeftRes = arr.getResourceId(2, 0);
            iconRightRes = arr.getResourceId(4, 0);
            iconRightSecondaryRes = arr.getResourceId(5, 0);
            iconMidSectionRes = arr.getResourceId(3, 0);

            favorite = arr.getBoolean(0, false);

            // Without a style in XML, the title and subtitle fall back to the app's header text
            // styles.
            titleStyle = arr.getResourceId(7,
                    R.style.headerTextStyle);

            subtitle = arr.getResourceId(6,
                    R.style.headerTextStyleSubTitle);

            //Text
            title = arr.getString(9);
            subTitle = arr.getString(8);

        } finally {
            // The array is recycled in finally so it is released even if a read throws; all values
            // are copied into locals and fields first.
            arr.recycle();
        }
        // A missing title or subtitle attribute gives null here; setTitle then keeps the layout's
        // text.
        setTitle(title);
        setSubTitle(subTitle);
        setIconLeft(iconLeftRes);
        setIconRight(iconRightRes);
        setIconRightSecondary(iconRightSecondaryRes);
        setIconMidSection(iconMidSectionRes);
        titleView.setTextAppearance(getContext(), titleStyle);
        subTitleView.setTextAppearance(getContext(), subtitle);
        iconRightView.setVisibility(iconRightRes == 0 ? GONE : VISIBLE);
        // Passes the favorite flag on to the layout's data binding.
        binding.setFavorite(favorite);
    }

    /**
     * The mid-section icon is made visible whatever id is passed, including 0.
     */
    private void setIconMidSection(@DrawableRes int iconRes) {
        iconMidSectionRes = iconRes;
        if (iconMidSectionView != null) {
            iconMidSectionView.setImageResource(iconRes);
            iconMidSectionView.setVisibility(VISIBLE);
        }
    }

    public void setLeftIconClickRunnable(Runnable onLeft) {
        // A null runnable is ignored and any listener set earlier stays. Focusable is set so the
        // icon can also be reached with a keyboard or other non-touch navigation.
        if (onLeft != null) {
            iconLeftView.setOnClickListener(view -> onLeft.run());
            iconLeftView.setClickable(true);
            iconLeftView.setFocusable(true);
        }
    }

    public void setRightIconClickRunnable(Runnable onRight) {
        if (onRight != null) {
            iconRightView.setOnClickListener(view -> onRight.run());
            iconRightView.setClickable(true);
            iconRightView.setFocusable(true);
        }
    }

    private void setMidSectionClickRunnable(Runnable onMidSectionClicked) {
        if (onMidSectionClicked != null) {
            midSectionView.setOnClickListener(view -> onMidSectionClicked.run());
            midSectionView.setClickable(true);
            midSectionView.setFocusable(true);
        }
    }

    private void setSecondaryRightIconClickRunnable(Runnable onSecondaryRightIconClicked) {
        if (onSecondaryRightIconClicked != null) {
            iconRightSecondaryView.setOnClickListener(view -> onSecondaryRightIconClicked.run());
            iconRightSecondaryView.setClickable(true);
            iconRightSecondaryView.setFocusable(true);
        }
    }

    /**
     * The theme attribute is resolved to a drawable resource id, and that id becomes the view's
     * background.
     */
    private void setSelectableItemBackground(View view) {
        TypedValue outValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setBackgroundResource(outValue.resourceId);
    }

    /**
     * As with the icon version, the layout's params must be RelativeLayout params, and passing
     * false leaves an earlier CENTER_VERTICAL rule in place.
     */
    public static void setLayoutVerticallyCentered(LinearLayout layout, boolean centerVertical) {
        final RelativeLayout.LayoutParams layoutParams
                = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        if (centerVertical) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        layout.setLayoutParams(layoutParams);
    }

    private boolean isDarkMode() {
        return ThemeManager.isDarkModeActive();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in the low bits, so adding the status bar height enlarges
        // the size and keeps the mode; for example, EXACTLY 56 px plus 24 becomes EXACTLY 80 px.
        // The dimension set on the line above is replaced by the one that super.onMeasure sets.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec) + UiUtils.getStatusBarHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec + UiUtils.getStatusBarHeight());
    }

    /**
     * Sets the left icon using a drawable resource.
     * @param res : Drawable resource id.
     * @see #iconLeftView
     * @see #iconLeftRes
     */
    public void setIconLeft(@DrawableRes int res) {
        iconLeftRes = res;
        if (iconLeftView != null) {
            iconLeftView.setImageResource(res);
        }
    }

    /**
     * Sets the right icon using a drawable resource.
     * @param res : Drawable resource id.
     * @see #iconRightView
     * @see #iconRightRes
     */
    public void setIconRight(@DrawableRes int res) {
        iconRightRes = res;
        if (iconRightView != null) {
            iconRightView.setImageResource(res);
            // Id 0 hides the right icon; the left icon has no such rule.
            iconRightView.setVisibility(res == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Sets the secondary right icon using a drawable resource.
     * @param res : Drawable resource id.
     * @see #iconRightSecondaryView
     * @see #iconRightSecondaryRes
     */
    public void setIconRightSecondary(@DrawableRes int res) {
        iconRightSecondaryRes = res;
        if (iconRightSecondaryView != null) {
            iconRightSecondaryView.setImageResource(res);
            iconRightSecondaryView.setVisibility(res == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Sets the subtitle of the header view.
     * @param subTitle : Subtitle string.
     * @see #subTitleView
     */
    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    /**
     * Sets the top title of the header view.
     * @param title : Title string.
     * @see #titleView
     * @see #title
     */
    public void setTitle(String title) {
        this.title = title;
        // The field is updated even for null or empty input, but the view keeps its previous text
        // in that case.
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }

    /**
     * Toggles the rotation of the chevron icon in the mid section view.
     * It animates the rotation between 0 and 180 degrees.
     * @see #iconMidSectionView
     */
    public void toggleChevron() {
        float currentRotation = iconMidSectionView.getRotation();
        // Only an exact 0 turns to 180; any other angle, including one mid-animation, returns to
        // 0.
        float newRotation = currentRotation == 0 ? 180f : 0f;

        iconMidSectionView.animate()
                .rotation(newRotation)
                .setDuration(500) // Animation duration in milliseconds
                .start();
    }
}
