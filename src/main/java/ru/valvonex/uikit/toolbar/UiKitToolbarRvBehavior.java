/*
 * A coordinator behavior that switches a UiKitToolbar between compact and default states as a
 * vertically scrolling view tagged with the bind tag scrolls. On each nested scroll it searches
 * the direct children of the view it is attached to for a toolbar and keeps the last one found.
 * The first call only records that toolbar's height as the threshold, and later calls compare the
 * target's vertical scroll offset with it.
 */
package ru.valvonex.uikit.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;

import ru.valvonex.uikit.R;

/**
 * Applies for a {@link ScrollingView} tagged with the bind tag
 * <br/><br/>
 * Switches {@link UiKitToolbar} to the {@link UiKitToolbar.State#COMPACT} state, when the {@link ScrollingView}
 * is scrolled past the toolbar height, and back to {@link UiKitToolbar.State#DEFAULT} at the top
 */
public class UiKitToolbarRvBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Read from resources once and compared with the scrolling target's tag using equals.
     */
    public final String mBindTag;
    /**
     * Stays -1 until the first nested scroll records the toolbar height.
     */
    public int mThreshold = -1;

    public UiKitToolbarRvBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBindTag = context.getResources().getString(R.string.bind_tag);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The view this behavior is attached to is cast to a ViewGroup, so it must be one and must
        // contain a UiKitToolbar.
        final ViewGroup coordinatorView = (ViewGroup) child;
        UiKitToolbar accordanceToolbar = null;
        for (int i = 0; i < coordinatorView.getChildCount(); i++) {
            final View view = coordinatorView.getChildAt(i);
            if (view instanceof UiKitToolbar) {
                accordanceToolbar = (UiKitToolbar) view;
            }
        }

        if (mThreshold == -1) {
            mThreshold = accordanceToolbar.getHeight();
        } else {
            if (target.getTag() != null && target.getTag().equals(mBindTag)) {
                final ScrollingView scrollingView = (ScrollingView) target;

                // Example: with a threshold of 56, offset 57 compacts, offset 0 restores default,
                // and offsets 1 to 56 leave the state as it is.
                if (scrollingView.computeVerticalScrollOffset() > mThreshold) {
                    accordanceToolbar.setCurrentState(UiKitToolbar.State.COMPACT);
                }
                if (scrollingView.computeVerticalScrollOffset() == 0) {
                    accordanceToolbar.setCurrentState(UiKitToolbar.State.DEFAULT);
                }

            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Only purely vertical scrolls are accepted; a mask with both axes set does not equal
        // SCROLL_AXIS_VERTICAL and is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
