/*
 * Binds one news list row. setNews and setViewModel store their argument, set a dirty bit and
 * request a rebind, and executeBindings later reads the news entry and the view model to fill the
 * title, date and description and to set the visibility of the description view and the image
 * wrapper. Bit 0x1 marks the news, 0x2 the view model and 0x4 a full invalidation. During a pass,
 * executeBindings adds higher bits that choose between subtitle and description. A single click
 * listener on the root container forwards taps through onClick2 to the view model together with
 * the current news.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

public class NewsListItemBindingImpl extends NewsListItemBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_item_image_view, 5);
        sViewsWithIds.put(R.id.news_item_container, 6);
    }
    @NonNull
    private final LinearLayout rootContainer;
    private final View.OnClickListener mCallback;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long dirtyFlags = -1;

    public NewsListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the row's LinearLayout, is kept privately below. The remaining slots are handed
        // to NewsListItemBinding in its constructor's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Created once. Source id 1 is the value onClick2 receives.
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit. Because it overlaps every mask tested in
                // executeBindings (0x4, 0x5, 0x6, 0x7), it alone causes every view to be refreshed
                // and the click listener to be attached.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 47 match the ids that setNews and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false, meaning the variable is not handled here.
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
     * Sets only bit 0x1. That bit reaches the 0x5 and 0x7 checks but not 0x6, so the next pass
     * refreshes the texts and the image visibility and leaves the description visibility alone,
     * since that depends only on the view model.
     */
    @Override
    public void setNews(@Nullable News News) {
        this.news = News;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. That bit reaches the 0x6 and 0x7 checks but not 0x5, so the description and
     * image visibility are recomputed while title, date and description text stay as they are.
     */
    @Override
    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        News news = this.news;
        NewsViewModel viewModel = this.viewModel;
        boolean newsSubTitleEmpty;
        boolean hasDatePublished;
        int imageVisibility;
        java.lang.String newsTitle;
        java.lang.String newsDatePublished;
        int subTitleVisibility;
        // the higher dirty bits mark which derived values have to be read below
        if ((dirtyFlags & 0x7L) != 0) {
                // News fields are read only when the news or a full invalidation is pending. A
                // null news yields null strings, which TextUtils.isEmpty counts as empty, so
                // hasDatePublished becomes false.
                if ((dirtyFlags & 0x5L) != 0) {
                    java.lang.String newsSubTitle;
                    if(news != null) {
                        newsSubTitle = news.getSubTitle();
                        newsTitle = news.getTitle();
                        newsDatePublished = news.getDatePublished();
                    }
                    else {
                        newsSubTitle = null;
                        newsTitle = null;
                        newsDatePublished = null;
                    }
                    newsSubTitleEmpty = TextUtils.isEmpty(newsSubTitle);
                    boolean newsDatePublishedEmpty = TextUtils.isEmpty(newsDatePublished);
                    // Records which text is fetched below: 0x10 when the subtitle is empty, so the
                    // description is used, and 0x8 otherwise. For example, a subtitle of "" with a
                    // description of "Body" sets 0x10, and the row shows "Body".
                    if((dirtyFlags & 0x5L) != 0) {
                            if(newsSubTitleEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                    }
                    hasDatePublished = !newsDatePublishedEmpty;
                }
                else {
                    newsTitle = null;
                    newsDatePublished = null;
                    hasDatePublished = false;
                    newsSubTitleEmpty = false;
                }
                // The image decision depends on both the news URL and the view model, so it is
                // recomputed for any pending bit. With no view model the image wrapper gets GONE.
                java.lang.String newsImageUrl = news != null ? news.getImageUrl() : null;
                boolean viewModelShouldShowNewsImage;
                if(viewModel != null) {
                    viewModelShouldShowNewsImage = viewModel.shouldShowNewsImage(newsImageUrl);
                }
                else {
                    viewModelShouldShowNewsImage = false;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelShouldShowNewsImage) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                imageVisibility = viewModelShouldShowNewsImage ? View.VISIBLE : View.GONE;
                // Description visibility depends only on the view model, so it is recomputed only
                // for bit 0x2 or 0x4. A null view model makes the description view GONE.
                if ((dirtyFlags & 0x6L) != 0) {
                    boolean viewModelShouldShowSubtitle;
                    if(viewModel != null) {
                        viewModelShouldShowSubtitle = viewModel.shouldShowSubtitle();
                    }
                    else {
                        viewModelShouldShowSubtitle = false;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelShouldShowSubtitle) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
                    subTitleVisibility = viewModelShouldShowSubtitle ? View.VISIBLE : View.GONE;
                }
                else {
                    // 0 equals View.VISIBLE, but this value is never applied, because the 0x6
                    // block below is skipped in the same case.
                    subTitleVisibility = 0;
                }
        }
        else {
            newsTitle = null;
            newsDatePublished = null;
            subTitleVisibility = 0;
            hasDatePublished = false;
            imageVisibility = 0;
            newsSubTitleEmpty = false;
        }
        // Only the text chosen by the branch bit is fetched from the news. newsSubTitle is read
        // again here because the earlier copy was local to the 0x5 block.
        java.lang.String newsDescription = ((dirtyFlags & 0x10L) != 0 && news != null) ? news.getDescription() : null;
        java.lang.String newsSubTitle = ((dirtyFlags & 0x8L) != 0 && news != null) ? news.getSubTitle() : null;
        java.lang.String newsSubTitleOrDescription = ((dirtyFlags & 0x5L) != 0) ? (newsSubTitleEmpty ? newsDescription : newsSubTitle) : null;
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, since mCallback is created once and never
            // replaced.
            this.rootContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setFormattedText(this.date, newsDatePublished);
            BindingAdapters.setVisible(this.date, hasDatePublished);
            // The description view receives the subtitle or, when the subtitle is empty, the
            // description, passed to setHtmlText with the flags false and true.
            BindingAdapters.setHtmlText(this.description, newsSubTitleOrDescription, false, true);
            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.description.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The RelativeLayout passed in slot 1 is shown or hidden by the image decision, not
            // the row container. GONE also removes it from the layout.
            this.root.setVisibility(imageVisibility);
        }
    }

    /**
     * sourceId is not checked, since this binding creates only one listener. Nothing happens while
     * no view model is set, and a null news is still passed on.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        News news = this.news;
        NewsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNewsItemClicked(news);
        }
    }
}
