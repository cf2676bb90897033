/*
 * Connects a news detail screen's views to a News item and a NewsViewModel. The public constructor
 * maps fifteen view slots from the inflated root and passes them to the superclass in a fixed slot
 * order. It then clears the view tags and creates two IndexedClickListener callbacks that lead
 * back into onClick2. The setters record which input changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and clears them under the lock, then refreshes
 * only the views tied to them. Bit 0x1 stands for the news item, 0x2 for the view model and 0x4
 * for a full invalidation, which also attaches the click listeners.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class NewsDetailBindingImpl extends FragmentNewsDetailBinding implements IndexedClickListener.ClickHandler {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take part in no expression to their slots 10 to 14. These slots
     * come after the ten views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_detail_image_container, 10);
        sViewsWithIds.put(R.id.news_detail_image, 11);
        sViewsWithIds.put(R.id.news_detail_nested_scrollview, 12);
        sViewsWithIds.put(R.id.news_detail_card, 13);
        sViewsWithIds.put(R.id.news_detail_item_container, 14);
    }
    /**
     * Callback id 2, which onClick2 turns into selectNews; it is attached to actionButton.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Callback id 1, which onClick2 turns into goBack; it is attached to backButton.
     */
    private final View.OnClickListener mCallback1;

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, one slot for each mapped view, with 14 as the
        // highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable fields are watched, which is
        // why onFieldChange returns false. The casts must follow the superclass parameter order,
        // because a shifted slot would cast the wrong view or fail.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CardView) bindings[13]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (NestedScrollViewWithTransparentHeader) bindings[12]
            , (View) bindings[5]
            );
        // The tags were only markers for finding these views while mapping; they are reset to null
        // once the views are held in fields.
        this.rootLayout.setTag(null);
        this.headerBar.setTag(null);
        this.backButton.setTag(null);
        this.headerBackground.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.headerSpacer.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them when bit 0x4 is set.
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full rebind, because each mask tested in
                // executeBindings (0x5, 0x6 and 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 and 47 are the variable ids for news and viewModel. Any other id returns false, which
        // tells the caller the variable is not part of this layout.
        if (23 == variableId) {
            setNews((News) variable);
        }
        else if (47 == variableId) {
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and reports property 23 before asking for a rebind, so on the next pass only
     * the views that show the news item are refreshed.
     */
    @Override
    public void setNews(News News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so the next pass refreshes only the header sizes and colours taken from the
     * view model.
     */
    public void setViewModel(NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No fields are watched, so every change callback is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the id each IndexedClickListener was created with. The fields are first copied
     * into locals so the null check and the call see the same object. With no view model, a click
     * does nothing.
     */
    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean newsViewModelJavaLangObjectNull = false;
                // news
                News news = this.news;
                // viewModel
                NewsViewModel viewModel = this.viewModel;
                newsViewModelJavaLangObjectNull = (viewModel) != (null);
                if (newsViewModelJavaLangObjectNull) {
                    // selectNews gets whatever item is bound at click time, which is null if
                    // setNews was never called.
                    viewModel.selectNews(news);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock and the values are read outside it. A
        // change that arrives during the pass sets new bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subTitle
        String newsGetSubTitle = null;
        // news.title
        String newsTitle = null;
        // news
        News newsCopy = this.news;
        // news.description
        String newsCopyDescription = null;
        // TextUtils.isEmpty(subTitle)
        boolean newsGetSubTitleJavaLangObjectNull = false;
        // datePublished
        String NewsDatePublished = null;
        // subTitle
        String NewsSubTitle = null;
        // TextUtils.isEmpty(subTitle) ? GONE : VISIBLE
        int newsSubTitleJavaLangObjectNotNullViewVISIBLEViewGONE = 0;
        // height of the transparent header overlay
        int viewModelTopBarIconSize = 0;
        // viewModel
        BaseViewModel ViewModel = this.viewModel;
        // viewModel.headerTextColor
        int viewModelIconColor = 0;
        // viewModel.headerBackgroundColor
        int viewModelHeaderBackgroundColor = 0;
        // minimum touch size of the header icons
        int viewModelRightIconSize = 0;

        // 0x5 covers the news bit and the full-invalidation bit. With a null news item every text
        // stays null and the subtitle counts as empty, so subTitleView is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            // read news != null
            boolean newsJavaLangObjectNull = (newsCopy) != (null);
            // read news != null ? news.title : null
            String newsJavaLangObjectNullNewsTitle = null;
            // read news != null ? news.description : null
            String newsJavaLangObjectNullNewsDescription = null;
            if (newsJavaLangObjectNull) {
                // read news.subTitle
                newsGetSubTitle = newsCopy.getSubTitle();
                // read news.title
                newsJavaLangObjectNullNewsTitle = newsCopy.getTitle();
                // read news.description
                newsJavaLangObjectNullNewsDescription = newsCopy.getDescription();
                // read news.subTitle
                NewsSubTitle = newsCopy.getSubTitle();
                // read news.datePublished
                NewsDatePublished = newsCopy.getDatePublished();
            }

            newsTitle = newsJavaLangObjectNullNewsTitle;
            newsCopyDescription = newsJavaLangObjectNullNewsDescription;

            // read TextUtils.isEmpty(subTitle)
            newsGetSubTitleJavaLangObjectNull = TextUtils.isEmpty(newsGetSubTitle);
        // Records the chosen branch in the local flags: 0x10 when the subtitle is empty, 0x8
        // otherwise. For example, "" or null gives GONE, while any non-empty text such as "Campus"
        // gives VISIBLE.
        if((dirtyFlags & 0x5L) != 0) {
            if(newsGetSubTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // read TextUtils.isEmpty(subTitle) ? GONE : VISIBLE
                newsSubTitleJavaLangObjectNotNullViewVISIBLEViewGONE = ((newsGetSubTitleJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 covers a changed view model and a full invalidation. With a null view model, both
        // sizes and both colours stay 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel != null
            if (ViewModel != null) {
                // getMarginDimension is given dimension resource ids. The transparent overlay
                // value later sizes headerSpacer, and the minimum touch size read next sizes
                // headerBar.
                viewModelTopBarIconSize = ViewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                // read viewModel.headerBackgroundColor
                viewModelHeaderBackgroundColor = ViewModel.getHeaderBackgroundColor();
                viewModelRightIconSize = ViewModel.getMarginDimension(R.dimen.icon_minimum_touch_dimensions);
                // read viewModel.headerTextColor
                viewModelIconColor = ViewModel.getHeaderTextColor();
            }
        }
        // Listeners are attached only on a full invalidation. They read viewModel and news when
        // clicked, so later data changes need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }

        // Applies the header heights and colours. The background colour is turned into a drawable
        // before it is set, and both icons share the same tint.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setHeight(this.headerBar, viewModelRightIconSize);
            BindingAdapters.setTint(this.backButton, viewModelIconColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(headerBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelHeaderBackgroundColor));
            BindingAdapters.setTint(this.actionButton, viewModelIconColor);
            BindingAdapters.setHeight(this.headerSpacer, viewModelTopBarIconSize);
        }
        // Visibility is set before the subtitle text. The description and subtitle go through
        // setHtmlText with both flags false, while the title is set as plain text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setHtmlText(this.descriptionView, newsCopyDescription, false, false);
            BindingAdapters.setFormattedText(this.dateView, NewsDatePublished);
            this.subTitleView.setVisibility(newsSubTitleJavaLangObjectNotNullViewVISIBLEViewGONE);
            BindingAdapters.setHtmlText(this.subTitleView, NewsSubTitle, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
    }
}
