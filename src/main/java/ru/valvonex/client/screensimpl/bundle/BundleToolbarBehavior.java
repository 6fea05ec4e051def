/*
 * Ties a UiKitToolbar's background alpha and its DEFAULT/COMPACT state to how far a
 * BundleNestedScrollView has scrolled past a title view inside it. layoutDependsOn finds the
 * scroll view and caches it together with the title view. onNestedScroll reads both caches on each
 * vertical nested scroll, so it depends on layoutDependsOn having run first.
 */
package ru.valvonex.client.screensimpl.bundle;

import ru.valvonex.client.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Поведение тулбара.
 * Следит за прокруткой BundleNestedScrollView и по положению заголовка меняет
 * прозрачность фона и состояние тулбара.
 */
public class BundleToolbarBehavior extends CoordinatorLayout.Behavior<UiKitToolbar> {

    public BundleNestedScrollView mScrollView;
    /**
     * Null until a BundleNestedScrollView has been seen; it also serves as the flag that both
     * caches have been filled.
     */
    public View mTitleView;

    @SuppressWarnings("unused")
    public BundleToolbarBehavior() {
    }

    @SuppressWarnings("unused") // через xml
    public BundleToolbarBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Если зависимая от тулбара view - это BundleNestedScrollView, то берёт её и будем за ней следить
     */
    @Override
    public final boolean layoutDependsOn(@NonNull final CoordinatorLayout parent,
                                         @NonNull final UiKitToolbar toolbar,
                                         @NonNull final View dependentView) {
        boolean result = false;
        if (dependentView instanceof BundleNestedScrollView) {
            // CoordinatorLayout asks about siblings repeatedly, so caching once keeps the alpha
            // reset to 0 from recurring on later layouts; if findViewById returns null, the check
            // stays open for the next call.
            if (mTitleView == null) {
                mScrollView = ((BundleNestedScrollView) dependentView);
                mTitleView = dependentView.findViewById(R.id.request_cic);
                toolbar.setBackgroundAlpha(0);
            }
            result = true;
        }
        return result;
    }

    @Override
    public final void onNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout,
                                     @NonNull final UiKitToolbar child,
                                     @NonNull final View target,
                                     final int dxConsumed,
                                     final int dyConsumed,
                                     final int dxUnconsumed,
                                     final int dyUnconsumed,
                                     final int type) {
        final int topOffset = mTitleView.getTop() - child.getHeight();
        // All operands are int, so the division truncates before the float assignment. With title
        // top 600, toolbar height 100 and title height 100, topOffset is 500: scrollY 400 gives 0,
        // 450 gives 127 and 500 gives 255. Values outside 0..255 pass through unclamped.
        final float alpha = 255 * (mScrollView.getScrollY() - topOffset + mTitleView.getHeight()) / mTitleView.getHeight();

        // пока заголовок не дошёл до тулбара, тулбар остаётся в обычном состоянии
        final UiKitToolbar.State toolBarState = mScrollView.getScrollY() < topOffset
                ? UiKitToolbar.State.DEFAULT
                : UiKitToolbar.State.COMPACT;
        child.setBackgroundAlpha((int) alpha);
        // COMPACT begins exactly at scrollY == topOffset, the same point where the computed alpha
        // reaches 255.
        child.setCurrentState(toolBarState);
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout,
                                             @NonNull final UiKitToolbar child,
                                             @NonNull final View directTargetChild,
                                             @NonNull final View target,
                                             final int axes, final int type) {
        // Only a purely vertical axes mask starts tracking, and a combined mask is refused;
        // onNestedScroll is delivered only for scrolls accepted here.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }
}
