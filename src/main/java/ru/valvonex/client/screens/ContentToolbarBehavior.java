/*
 * CoordinatorLayout behavior that switches a UiKitToolbar between DEFAULT and COMPACT states as
 * content scrolls. Vertical nested scrolls and consumed flings report the target's scroll position
 * to updateToolbarState. That method measures the position against the anchor view's top and
 * height, fades the toolbar background, and notifies the listener when the state flips. The anchor
 * must be laid out first, because a zero anchor height makes every update do nothing.
 */
package ru.valvonex.client.screens;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class ContentToolbarBehavior extends CoordinatorLayout.Behavior<UiKitToolbar> {

    /**
     * Its top and height set both the alpha ramp and the compact threshold.
     */
    public View mAnchorView;
    /**
     * Null until the first update with a laid-out anchor, so that first update always notifies the
     * listener and sets the toolbar state.
     */
    public UiKitToolbar.State mCurrentToolbarState;
    public StateChangeListener mStateChangeListener;

    public ContentToolbarBehavior(Context context, View anchorView) {
        super(context, null);
        mAnchorView = anchorView;
    }

    /** The content screen anchors the toolbar to the partner badge when it shows one. */
    public final void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UiKitToolbar toolbar, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Accepting only the vertical axis means horizontal nested scrolls never reach
        // onNestedScroll or onNestedFling.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UiKitToolbar child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Uses the target's absolute scroll position rather than dyConsumed, so the state depends
        // on where the content is, not on how far it just moved.
        int offset = target.getScrollY();
        updateToolbarState(offset, child);
    }

    @Override
    public final boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UiKitToolbar child, @NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UiKitToolbar child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (consumed) {
            // Adds the fling velocity to the scroll position as a forecast of where the content is
            // heading, so the toolbar can switch state before the fling settles.
            final int offset = target.getScrollY() + (int) velocityY;
            updateToolbarState(offset, child);
        }
        // The toolbar only follows the fling; it never consumes it.
        return false;
    }

    @Override
    public final boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull UiKitToolbar child, @NonNull View dependency) {
        return dependency instanceof ElasticNestedScrollView;
    }

    public final void updateToolbarState(int offset, UiKitToolbar toolbar) {
        int posterHeight = mAnchorView.getHeight();
        // Skips updates before the anchor has a height, which also avoids dividing by zero in the
        // alpha formula.
        if (posterHeight == 0) return;
        int hideOffsetStart = mAnchorView.getTop() - toolbar.getHeight();
        boolean isCompact = offset >= hideOffsetStart;
        UiKitToolbar.State state = isCompact ? UiKitToolbar.State.COMPACT : UiKitToolbar.State.DEFAULT;

        // Example: anchor top 600, toolbar height 100 and poster height 400 give hideOffsetStart
        // 500. Offsets 100, 300 and 500 then give alpha 0, 127 and 255, and COMPACT starts at 500.
        // Offsets outside 100 to 500 give values below 0 or above 255.
        toolbar.setBackgroundAlpha((offset - hideOffsetStart + posterHeight) * 255 / posterHeight);

        // The listener hears the new state before mCurrentToolbarState and the toolbar itself are
        // updated.
        if (mCurrentToolbarState != state) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onStateChanged(state);
            }
            mCurrentToolbarState = state;
            toolbar.setCurrentState(mCurrentToolbarState);
        }
    }

    public interface StateChangeListener {
        void onStateChanged(UiKitToolbar.State state);
    }
}
