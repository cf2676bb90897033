/*
 * Fills a news card from a News item and a dashboard view model: image, title, publish date and a
 * subtitle line whose text falls back to the HTML-stripped description when the subtitle is empty.
 * Setters mark bits in dirtyFlags and request a rebind. executeBindings reads and clears the bits,
 * computes only the values whose inputs changed, and pushes them to the views through binding
 * adapters. The view model also supplies the show-images flag and decides whether the subtitle
 * shows, and a click on the inner layout passes the current news to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

public class NewsItemBinding extends NewsCardBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // ll_text_views_root gets index 6 by id only; it has no expression of its own and is just
        // handed to the superclass.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_text_views_root, 6);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout linearLayout;
    private final android.widget.ImageView imageView;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Input bits: 0x1 news, 0x2 view model, 0x4 full invalidation. Bits 0x8/0x10 (subtitle
     * non-empty/empty) and 0x20/0x40 (subtitle hidden/shown) are added inside executeBindings, on
     * its local copy only, to pick branches.
     */
    private long dirtyFlags = -1L;

    public NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3 to 6 hold the views the superclass keeps as fields; indexes 0 to 2 are the
        // card, inner layout and image kept here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.dateView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 18 and 47 match the ids setNews and setViewModel notify; any other id returns
            // false.
            if (18 == variableId) {
                setNews((News) variable);
            }
            else if (47 == variableId) {
                setViewModel((DashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setNews(News News) {
        this.news = News;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(DashboardViewModel ViewModel) {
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
    public final void onClick2(int __id, android.view.View callbackArg_0) {
        // news
        News news = this.news;
        // viewModel
        DashboardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onNewsItemClick(news)



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // News and view model are read at click time. Without a view model the click is ignored,
        // and a null news is passed on as is; the __id argument is not used.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNewsItemClick(news);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter called mid-rebind queue its bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // news.subTitle.isEmpty() ? Html.fromHtml(news.getDescription()).toString() : news.subTitle
        java.lang.String description = null;
        // field news.imageUrl
        java.lang.String newsImageUrl = null;
        // field news.title
        java.lang.String newsTitle = null;
        // field viewModel.shouldShowNewsImages()
        boolean viewModelShouldShowNewsImages = false;
        // field news.datePublished
        java.lang.String newsDatePublished = null;
        // field viewModel.shouldShowSubtitle()
        boolean viewModelShouldShowSubtitle = false;
        // field news.subTitle
        java.lang.String newsSubTitle = null;
        // news
        News news = this.news;
        // field news.getDescription()
        java.lang.String newsDescription = null;
        // viewModel
        DashboardViewModel viewModel = this.viewModel;
        // field news.subTitle.isEmpty()
        boolean newsSubTitleIsEmpty = false;
        // Android.text.Html.fromHtml(news.getDescription())
        android.text.Spanned androidTextHtmlFromHtmlNewsGetDescription = null;
        // Android.text.Html.fromHtml(news.getDescription()).toString()
        java.lang.String androidTextHtmlFromHtmlNewsGetDescriptionToString = null;
        // viewModel.shouldShowSubtitle() ? View.VISIBLE : View.GONE
        int subtitleVisibility = 0;

        // 0x7 is any input bit, so this block runs on every real rebind; the image URL and
        // show-images flag are reread even when only one input changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (news != null) {
                    // read news.imageUrl
                    newsImageUrl = news.getImageUrl();
                }


                if (viewModel != null) {
                    // read viewModel.shouldShowNewsImages()
                    viewModelShouldShowNewsImages = viewModel.shouldShowNewsImages();
                }
            // News-only fields (0x1 or full invalidation). A null subtitle leaves
            // newsSubTitleIsEmpty false, so the non-empty branch is taken and the subtitle view
            // later gets null text.
            if((dirtyFlags & 0x5L) != 0) {



                    if (news != null) {
                        // read news.title
                        newsTitle = news.getTitle();
                        // read news.datePublished
                        newsDatePublished = news.getDatePublished();
                        // read news.subTitle
                        newsSubTitle = news.getSubTitle();
                    }


                    if (newsSubTitle != null) {
                        // read news.subTitle.isEmpty()
                        newsSubTitleIsEmpty = newsSubTitle.isEmpty();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    // Example: subTitle "" sets 0x10, so the description gets parsed below;
                    // subTitle "Sale" sets 0x8 and the parse is skipped.
                    if(newsSubTitleIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shouldShowSubtitle()
                    viewModelShouldShowSubtitle = viewModel.shouldShowSubtitle();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShouldShowSubtitle) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A hidden subtitle uses GONE, so the line takes no space; a null view model
                // counts as hidden.
                subtitleVisibility = viewModelShouldShowSubtitle ? View.VISIBLE : View.GONE;
            }
        }

        // HTML parsing runs only when the empty-subtitle branch was chosen in this pass, so a
        // non-empty subtitle avoids it. toString keeps the plain text and drops the markup spans.
        if ((dirtyFlags & 0x10L) != 0) {

                if (news != null) {
                    // read news.getDescription()
                    newsDescription = news.getDescription();
                }
                    // read Android.text.Html.fromHtml(news.getDescription())
                    androidTextHtmlFromHtmlNewsGetDescription = android.text.Html.fromHtml(newsDescription);

                if((androidTextHtmlFromHtmlNewsGetDescription) != (null)) {
                    androidTextHtmlFromHtmlNewsGetDescriptionToString = androidTextHtmlFromHtmlNewsGetDescription.toString();
                }
        }

        // Picks the parsed description or the raw subtitle, using the same emptiness test that set
        // 0x8 or 0x10 above.
        if ((dirtyFlags & 0x5L) != 0) {
                if(newsSubTitleIsEmpty) {
                        description = androidTextHtmlFromHtmlNewsGetDescriptionToString;
                }
                else {
                        description = newsSubTitle;
                }
        }

        // The listener, created with index 1, never changes, so it is attached only on full
        // invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linearLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The boolean constants are fixed for every call; only the URL and the view model's
            // show-images flag vary, and both are reapplied whenever any input changes.
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.loadImageWithVisibility(this.imageView, newsImageUrl, false, true, true, viewModelShouldShowNewsImages);
        }

        // Date, subtitle text and title depend only on news (0x1) or full invalidation; the date
        // goes through the formatting adapter rather than plain setText.
        if ((dirtyFlags & 0x5L) != 0) {

                // read BindingAdapters.setFormattedText(news.datePublished)
                com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setFormattedText(this.dateView, newsDatePublished);
                // read TextViewBindingAdapter.setText(news.subTitle.isEmpty() ? Android.text.Html.fromHtml(news.getDescription()).toString() : news.subTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
                // read TextViewBindingAdapter.setText(news.title)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Subtitle visibility follows only the view model (0x2) or full invalidation,
            // independent of the news item.
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }
}
