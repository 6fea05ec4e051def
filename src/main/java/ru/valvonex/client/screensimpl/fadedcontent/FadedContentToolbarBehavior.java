/*
 * Fades in a UiKitToolbar's background as a nested scroll view carries a title view up under it,
 * and switches the toolbar from DEFAULT to COMPACT once the title reaches the toolbar's bottom
 * edge. CoordinatorLayout calls layoutDependsOn first, which captures the scroll view and its
 * tvTitle view. onNestedScroll needs both to be set. Each state change is reported to an optional
 * listener that is set from within the package.
 */
package ru.valvonex.client.screensimpl.fadedcontent;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.screensimpl.content.ElasticNestedScrollView;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class FadedContentToolbarBehavior extends CoordinatorLayout.Behavior {
    /**
     * Last state pushed to the toolbar. It starts null and newState is never null, so the first
     * handled scroll always counts as a change and notifies the listener.
     */
    UiKitToolbar.State mCurrentToolbarState;
    private ElasticNestedScrollView mScrollView;
    StateChangeListener mStateChangeListener;
    private View mRestrictView;

    public FadedContentToolbarBehavior(Context context) {
        super(context, null);
    }

    public FadedContentToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Only a purely vertical scroll is accepted. An axes value that combines the vertical and
        // horizontal flags does not equal SCROLL_AXIS_VERTICAL and is rejected.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        // The child must be a UiKitToolbar, and layoutDependsOn must already have set
        // mRestrictView and mScrollView, or this method throws.
        final UiKitToolbar toolbar = (UiKitToolbar)view;
        super.onNestedScroll(coordinatorLayout, toolbar, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        final int restrictTop = mRestrictView.getTop() - toolbar.getHeight();
        // Alpha rises linearly over the last title height of scrolling before the switch point,
        // and it is not clamped. With title top 400, toolbar height 100 and title height 50,
        // restrictTop is 300, so scrollY 250 gives 0, 275 gives 127, 300 gives 255, and scrollY 0
        // gives -1275.
        final int backgroundStage = (mScrollView.getScrollY() - restrictTop + mRestrictView.getHeight()) * 255 / mRestrictView.getHeight();

        final UiKitToolbar.State newState;

        if (mScrollView.getScrollY() < restrictTop) {
            newState = UiKitToolbar.State.DEFAULT;
        } else {
            newState = UiKitToolbar.State.COMPACT;
        }
        toolbar.setBackgroundAlpha(backgroundStage);
        // The listener is called before the field and the toolbar are updated, so during the
        // callback mCurrentToolbarState still holds the old state.
        if (mCurrentToolbarState != newState) {
            if (mStateChangeListener != null) mStateChangeListener.onStateChanged(newState);
            mCurrentToolbarState = newState;
            toolbar.setCurrentState(newState);
        }
     }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        final UiKitToolbar toolbar = (UiKitToolbar) child;

        if (dependency instanceof ElasticNestedScrollView){
            // Set-up repeats until a tvTitle view is found. After that, later dependencies of this
            // type do not replace the scroll view, and the toolbar starts fully transparent.
            if (mRestrictView == null) {
                mScrollView = (ElasticNestedScrollView) dependency;
                mRestrictView = dependency.findViewById(R.id.tvTitle);
                toolbar.setBackgroundAlpha(0);
            }
            return true;
        }
        return false;
    }

    interface StateChangeListener {
        void onStateChanged(UiKitToolbar.State newState);
    }
}
