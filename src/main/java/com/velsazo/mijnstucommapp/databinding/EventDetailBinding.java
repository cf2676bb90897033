/*
 * Binds the event detail screen to an EventCalendar and an EventsViewModel, both plain values with
 * no observable fields. Each setter raises its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock. It fills the text views from the
 * calendar and sets the header colors, heights and image visibility from the view model, each only
 * when its own bit or the setup bit is set. Two click listeners call back into onClick2 with ids 1
 * and 2, which go back or share the current event.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class EventDetailBinding extends EventsBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The four views found by id carry no binding tag, fill
        // slots 11 to 14 and are passed to the base class without any tag being cleared.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.events_detail_image_container, 11);
        sViewsWithIds.put(R.id.events_detail_nested_scrollview, 12);
        sViewsWithIds.put(R.id.events_detail_card, 13);
        sViewsWithIds.put(R.id.events_detail_item_container, 14);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener openDetailClickListener;

    public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, one for each tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CardView) bindings[13]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (NestedScrollViewWithTransparentHeader) bindings[12]
                , (View) bindings[6]
        );
        // Clears the tags mapBindings matched for the tagged views; slots 11 to 14 have none.
        this.detailCardView.setTag(null);
        this.iconView.setTag(null);
        this.mDetailPlaceholder.setTag(null);
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedClickListener(this, 1);
        // Id 1 is attached to iconView and id 2 to topIcon during the first bind.
        openDetailClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setup bit 0x4 lies in both the 0x5 and 0x6 masks, so the next bind sets every
            // view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the variable id of the calendar, 47 that of the view model
        if (10 == variableId) {
            setCalendar((EventCalendar) variable);
        } else if (47 == variableId) {
            setViewModel((EventsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCalendar(@Nullable EventCalendar Calendar) {
        // 0x1 reaches only the 0x5 mask, so a new calendar rewrites the texts and leaves the
        // header styling alone.
        this.calendar = Calendar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EventsViewModel viewModel) {
        // 0x2 reaches only the 0x6 mask, so a new view model restyles the header without touching
        // the texts.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventCalendar Calendar = this.calendar;
        EventsViewModel viewModel = this.viewModel;
        String calendarGetDescription = null;
        int subTitleVisibility = 0;
        String calendarGetDatePublished = null;
        String calendarGetSubTitle = null;
        String calendarGetTitle = null;
        boolean viewModelHideDetailImage = false;
        int viewModelGetHeaderBackgroundColor = 0;
        int viewModelGetMarginDimensionDimenIconMinimumTouchDimensions = 0;
        int viewModelGetMarginDimensionDimenHeaderDefaultTransparentHeaderOverlay = 0;
        int bottomIconVisibility = 0;
        int viewModelGetHeaderTextColor = 0;

        // Example: setCalendar alone leaves 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so
        // only the calendar texts are computed and applied.
        long calendarFlags = dirtyFlags & 0x5L;
        if (calendarFlags != 0) {
            String calendarSubTitleForVisibility = null;
            // With a null calendar all texts stay null, and the empty subtitle hides timeText.
            if (Calendar != null) {
                calendarGetDescription = Calendar.getDescription();
                calendarGetDatePublished = Calendar.getDatePublished();
                calendarGetTitle = Calendar.getTitle();
                calendarSubTitleForVisibility = Calendar.getSubTitle();
                calendarGetSubTitle = Calendar.getSubTitle();
            }
            // The subtitle is read twice, once for this emptiness test and once for the text; a
            // null or empty subtitle gives GONE.
            boolean TextUtilsIsEmptyCalendarGetSubTitle = TextUtils.isEmpty(calendarSubTitleForVisibility);
            if (calendarFlags != 0) {
                dirtyFlags |= TextUtilsIsEmptyCalendarGetSubTitle ? 0x40L : 0x20L;
            }
            subTitleVisibility = TextUtilsIsEmptyCalendarGetSubTitle ? View.GONE : View.VISIBLE;
        }
        long viewModelFlags = dirtyFlags & 0x6L;
        if (viewModelFlags != 0) {
            // Without a view model the colors and heights stay 0 and hideDetailImage stays false,
            // so the header image stays visible.
            if (viewModel != null) {
                viewModelGetMarginDimensionDimenHeaderDefaultTransparentHeaderOverlay = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                viewModelGetHeaderBackgroundColor = viewModel.getHeaderBackgroundColor();
                viewModelHideDetailImage = viewModel.hideDetailImage;
                viewModelGetMarginDimensionDimenIconMinimumTouchDimensions = viewModel.getMarginDimension(R.dimen.icon_minimum_touch_dimensions);
                viewModelGetHeaderTextColor = viewModel.getHeaderTextColor();
            }
            if (viewModelFlags != 0) {
                dirtyFlags |= viewModelHideDetailImage ? 0x10L : 0x8L;
            }
            // bottomIcon, the header image, is hidden exactly when hideDetailImage is true.
            bottomIconVisibility = viewModelHideDetailImage ? View.GONE : View.VISIBLE;
        }
        // Listeners are set once, on the setup bit; they read the current view model and calendar
        // only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(backClickListener);
            this.topIcon.setOnClickListener(openDetailClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTint(this.iconView, viewModelGetHeaderTextColor);
            // The background color is wrapped in a ColorDrawable for the placeholder view.
            ViewBindingAdapter.setBackground(this.mDetailPlaceholder, Converters.convertColorToDrawable(viewModelGetHeaderBackgroundColor));
            BindingAdapters.setTint(this.topIcon, viewModelGetHeaderTextColor);
            this.bottomIcon.setVisibility(bottomIconVisibility);
            // rootLayout takes the minimum touch size as its height and divider takes the
            // transparent header overlay size, both ints from the view model.
            BindingAdapters.setHeight(this.rootLayout, viewModelGetMarginDimensionDimenIconMinimumTouchDimensions);
            BindingAdapters.setHeight(this.divider, viewModelGetMarginDimensionDimenHeaderDefaultTransparentHeaderOverlay);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The description goes into titleText as HTML and the date through
            // setFormattedAltText. The subtitle goes into timeText as HTML after its visibility is
            // set, and the title goes into locationText as plain text.
            BindingAdapters.setHtmlText(this.titleText, calendarGetDescription, false, false);
            BindingAdapters.setFormattedAltText(this.dateText, calendarGetDatePublished);
            this.timeText.setVisibility(subTitleVisibility);
            BindingAdapters.setHtmlText(this.timeText, calendarGetSubTitle, false, false);
            TextViewBindingAdapter.setText(this.locationText, calendarGetTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // Typed as BaseViewModel because goBack is all this case needs; a null view model
                // makes the click do nothing.
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                EventsViewModel viewModel = this.viewModel;
                EventCalendar calendar = this.calendar;
                if (viewModel != null) {
                    // The calendar is read when clicked and passed on even when null; only the
                    // view model is checked.
                    viewModel.shareEvent(calendar);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
