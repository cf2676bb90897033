// Stand-in for net.cachapa ExpandableLayout (not served): a frame that is shown or gone, without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        // Starts collapsed whatever the layout attributes say; the library reads its el_expanded
        // attribute to choose the starting state.
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        // An animated change passes through the moving state first, as the library reports it.
        if (animate && listener != null) {
            listener.onExpansionUpdate(0.5f, expand ? State.EXPANDING : State.COLLAPSING);
        }
        setVisibility(expand ? VISIBLE : GONE);
        if (listener != null) {
            listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
        }
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }
}
