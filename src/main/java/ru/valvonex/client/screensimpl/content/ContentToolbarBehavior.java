/*
 * Fades and compacts a UiKitToolbar as a sibling ElasticNestedScrollView scrolls inside a
 * CoordinatorLayout. layoutDependsOn records the scroll view and its restrict child, and
 * onNestedScroll needs both, so it must not run before them. Vertical nested scrolls then drive
 * the background alpha and the DEFAULT or COMPACT state.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class ContentToolbarBehavior extends CoordinatorLayout.Behavior {
  /**
   * The last state applied to the toolbar. It starts null, so the first nested scroll always
   * counts as a change and notifies.
   */
  UiKitToolbar.State mCurrentToolbarState;

  interface StateChangeListener {
    void onStateChanged(UiKitToolbar.State state);
  }
  private ElasticNestedScrollView mScrollView;
  private View mRestrictView;

  StateChangeListener mStateChangeListener;

  /**
   * Returns true only when the axes value equals exactly the vertical flag, so a scroll that
   * reports both axes is not followed.
   */
  @Override
  public final boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout,
                                     final View child, final View directTargetChild, final View target, final int nestedScrollAxes,
                                     int type) {
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
  }

  public ContentToolbarBehavior(Context context) {
    super(context, null);
  }

  public ContentToolbarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    if(dependency instanceof ElasticNestedScrollView) {
      // The lookup repeats only while the restrict view has not yet been found.
      if(mRestrictView == null) {
        mScrollView = (ElasticNestedScrollView) dependency;
        mRestrictView = dependency.findViewById(R.id.restrict);
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child,
                             final View target, final int dxConsumed, final int dyConsumed,
                             final int dxUnconsumed, final int dyUnconsumed, final int type) {
    UiKitToolbar toolbar = (UiKitToolbar) child;
    super.onNestedScroll(coordinatorLayout, toolbar, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                         type);

    // The toolbar becomes compact once the restrict view scrolls up under it; its background fades in on the way
    final int threshold = mRestrictView.getTop() - toolbar.getHeight();
    // Example: a restrict top of 600 and a toolbar height of 100 give a threshold of 500. With a
    // restrict height of 200, scrollY 300 gives alpha 0, 400 gives 127 by integer division, and
    // 500 gives 255.
    int alpha = (((mScrollView.getScrollY() - threshold) + mRestrictView.getHeight()) * 255) / mRestrictView.getHeight();
    UiKitToolbar.State state;
    if (mScrollView.getScrollY() < threshold) {
      state = UiKitToolbar.State.DEFAULT;
    } else {
      state = UiKitToolbar.State.COMPACT;
    }
    toolbar.setBackgroundAlpha(alpha);
    // The listener and the toolbar are updated only when the state changes, not on every scroll
    // step.
    if (mCurrentToolbarState != state) {
      if (mStateChangeListener != null) {
        mStateChangeListener.onStateChanged(state);
      }
      mCurrentToolbarState = state;
      toolbar.setCurrentState(state);
    }
  }
}
