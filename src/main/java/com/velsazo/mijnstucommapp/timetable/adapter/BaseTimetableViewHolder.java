/*
 * Shared base for timetable card holders. On construction it looks up the scroll view, the
 * foreground layout and an optional background expandable layout through ids that subclasses
 * supply. It sizes both layouts and the scroll offset to the static headerHeight and, unless the
 * content id is -1, pins the content's minimum height once it settles. Scrolling past 100 px,
 * setExpanded and toggleTransparentHeaderExpansion move both layouts together, first attaching a
 * one-shot listener that copies the foreground state into the view model's loading flag.
 * syncMinimumHeight reads that same flag to decide when the height has settled.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class BaseTimetableViewHolder extends RecyclerView.ViewHolder
{

    private final ExpandableLayout foregroundLayout;
    /**
     * Static, so one value is shared by every holder; the constructor reads it, so it must be
     * assigned before holders are built, and it is 0 until then.
     */
    public static int headerHeight;
    protected final String logTag = this.getClass()
        .getSimpleName();
    private final ExpandableLayout backgroundLayout;
    private final TimetableViewModelProvider provider;

    public TimetableViewModelProvider getProvider()
    {
        return provider;
    }

    protected abstract int getContentViewId();

    protected abstract int getBackgroundExpandableLayoutId();

    protected abstract int getForegroundExpandableLayoutId();

    protected abstract int getScrollViewId();

    public BaseTimetableViewHolder(
        View itemView,
        TimetableViewModelProvider provider
    )
    {
        super(itemView);

        this.provider = provider;

        // The cast requires the layout's scroll view to be a
        // NestedScrollViewWithTransparentHeader, whose scrollOffset is written below.
        NestedScrollViewWithTransparentHeader nestedScrollView =
            (NestedScrollViewWithTransparentHeader) itemView.findViewById(
                getScrollViewId()
            );

        nestedScrollView.setOnScrollChangeListener(
            (NestedScrollView.OnScrollChangeListener) (
                v, scrollX, scrollY, oldScrollX, oldScrollY
            ) ->
            {
                // Every scroll event beyond 100 px requests expansion again, so setExpanded and
                // bindExpansionListener can run many times during one scroll.
                if (scrollY > 100)
                {
                    setExpanded(true);
                }
            }
        );

        // Runs after provider is assigned because the layout listener reads the loading flag
        // through it.
        syncMinimumHeight(itemView);

        this.foregroundLayout = (ExpandableLayout) itemView.findViewById(
            getForegroundExpandableLayoutId()
        );
        this.backgroundLayout = (ExpandableLayout) itemView.findViewById(
            getBackgroundExpandableLayoutId()
        );

        this.foregroundLayout.getLayoutParams().height = headerHeight;
        // Subclasses without a white-background layout get no view from this lookup, so each use
        // of backgroundLayout is null-checked.
        if (this.backgroundLayout != null)
        {
            this.backgroundLayout.getLayoutParams().height = headerHeight;
        }
        nestedScrollView.scrollOffset = headerHeight;

    }

    private void syncMinimumHeight(View itemView)
    {
        // -1 is the subclass marker for having no content view to pin.
        if (getContentViewId() == -1)
        {
            return;
        }

        View contentView = itemView.findViewById(getContentViewId());

        ViewTreeObserver vto = contentView.getViewTreeObserver();

        if (vto.isAlive())
        {
            vto.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // The listener stays registered across layouts until the height is
                        // non-zero and no load is running; the observer is fetched again because
                        // the one captured earlier may no longer be alive.
                        int height = contentView.getHeight();
                        if (
                            height > 0 && !provider.getViewModel()
                                .isLoading()
                        )
                        {
                            contentView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                            // Pinning the first settled height keeps the card from shrinking if
                            // its content later gets smaller.
                            contentView.setMinimumHeight(height);
                        }
                    }
                }
            );
        }
    }

    private void bindExpansionListener()
    {
        foregroundLayout.setOnExpansionUpdateListener(
            (expansionFraction, state) ->
            {
                // Only states 1 and 2 are acted on: 2 sets loading to true and 1 sets it to false.
                // The listener then removes itself, so each bind reports one transition.
                if (
                    state == 2 ||
                        state == 1
                )
                {
                    provider.getViewModel()
                        .setLoading(
                            state == 2
                        );
                    foregroundLayout.setOnExpansionUpdateListener(null);
                }
            }
        );
    }

    public void setExpanded(boolean expanded)
    {
        // Bound before expanding so the first state update caused by this call reaches the
        // listener.
        bindExpansionListener();
        foregroundLayout.setExpanded(expanded);

        if (backgroundLayout != null)
        {
            backgroundLayout.setExpanded(expanded);
        }
    }

    public void expandWithoutAnimation()
    {
        // Shows both layouts expanded at once. Unlike setExpanded, no listener is bound here, so
        // the view model's loading flag is not updated.
        foregroundLayout.expand(false);

        if (backgroundLayout != null)
        {
            backgroundLayout.expand(false);
        }
    }

    public int getHeaderColor()
    {
        return provider.getViewModel()
            .getHeaderBackgroundColor();
    }

    public int getTintColor()
    {
        return getProvider().getViewModel()
            .getIconColor();
    }

    public void toggleTransparentHeaderExpansion()
    {
        // A missing foreground layout is reported through CrashReporter instead of being toggled.
        if (foregroundLayout != null)
        {
            bindExpansionListener();
            foregroundLayout.toggle();

            if (backgroundLayout != null)
            {
                backgroundLayout.toggle();
            }
        }
        else
        {
            String message = logTag + "_toggleTransparentHeaderExpansion: getExpendableLayoutIdForeground() == null. Inspection required!";
            CrashReporter.logError(
                message,
                new IllegalStateException(message)
            );
        }
    }
}
