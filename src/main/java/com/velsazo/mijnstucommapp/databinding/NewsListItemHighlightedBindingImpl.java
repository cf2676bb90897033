/*
 * Binds one highlighted news card from a News item and a NewsViewModel, showing text, date and
 * image and forwarding clicks on the inner layout to the view model. Bit 0x1 marks a new news
 * item, 0x2 a new view model and 0x4 a full invalidate. Nothing is observed (zero local fields,
 * onFieldChange always false), so the views change only through setNews, setViewModel or
 * invalidateAll.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.news.News;

public class NewsListItemHighlightedBindingImpl extends NewsHighlightedItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all six slots hold views bound by expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Click handler for the inner layout; a click calls onClick2(1, view).
     */
    private final View.OnClickListener mCallback3;

    public NewsListItemHighlightedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsListItemHighlightedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subTitleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 and 0x7 masks, so a full invalidate rebinds every view
                // and also attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is taken as the news item and 47 as the view model; any other id returns
        // false.
        if (23 == variableId) {
            setNews((com.velsazo.mijnstucommapp.models.news.News) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(com.velsazo.mijnstucommapp.models.news.News News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = this.news;
        NewsViewModel viewModel = this.viewModel;
        java.lang.String newsImageUrl = null;
        java.lang.String newsDatePublished = null;
        boolean newsShouldShowImage = false;
        int newsShouldShowImageViewVisibleViewGONE = 0;
        java.lang.String newsImageUrl2 = null;
        java.lang.String newsDescription = null;
        java.lang.String newsTitle = null;
        boolean newsDatePublishedNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Text, date and image URL depend only on the news item, so they are re-read for 0x1
            // or 0x4 but not for a view-model change alone. TextUtils.isEmpty is true for both
            // null and "", so a null news item or a blank date hides the date view.
            if ((dirtyFlags & 0x5L) != 0) {
                if (news != null) {
                    // read news.imageUrl
                    newsImageUrl = news.getImageUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.datePublished
                    newsDatePublished = news.getDatePublished();
                    // read news.description
                    newsDescription = news.getDescription();
                }
                // read !TextUtils.isEmpty(news.datePublished)
                newsDatePublishedNotEmpty = !TextUtils.isEmpty(newsDatePublished);
            }
            // The URL is read again outside the 0x5 branch because image visibility depends on
            // both inputs. For example, with only 0x2 set the branch above is skipped, yet
            // shouldShowNewsImage still gets the real URL.
            if (news != null) {
                // read news.imageUrl
                newsImageUrl2 = news.getImageUrl();
            }
            // Without a view model the flag stays false, and the image below ends up GONE.
            if (viewModel != null) {
                // read viewModel.shouldShowNewsImage(news.imageUrl)
                newsShouldShowImage = viewModel.shouldShowNewsImage(newsImageUrl2);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(newsShouldShowImage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.shouldShowNewsImage(news.imageUrl) ? View.VISIBLE : View.GONE
            newsShouldShowImageViewVisibleViewGONE = newsShouldShowImage ? View.VISIBLE
                                              : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate; the listener reads the current news and view
            // model when clicked, so later setter calls need no rebind of it.
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // By the calls below, titleView shows the description as HTML, subTitleView the
            // formatted publish date, and dateView the plain title.
            BindingAdapters.setHtmlText(this.titleView, newsDescription, false, false);
            // Runs earlier in the pass than the setVisibility call at the end of the method, so
            // when both run, that later call sets the image visibility last.
            BindingAdapters.loadImageWithVisibility(this.imageView, newsImageUrl, false, false, false, false);
            BindingAdapters.setVisible(this.subTitleView, newsDatePublishedNotEmpty);
            BindingAdapters.setFormattedText(this.subTitleView, newsDatePublished);
            TextViewBindingAdapter.setText(this.dateView, newsTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass, since the flag depends on both the news item and the view model.
            this.imageView.setVisibility(newsShouldShowImageViewVisibleViewGONE);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.velsazo.mijnstucommapp.models.news.News news = this.news;
        com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNewsItemClicked(news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
