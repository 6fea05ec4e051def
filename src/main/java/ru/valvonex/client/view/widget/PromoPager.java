/*
 * Shows promo pages in an infinite pager whose automatic page change is a fixed-length crossfade.
 * On creation the pager's private scroller is swapped by reflection for one that always animates
 * for 1000 ms. Each scrollToNext call installs a fade transformer, blocks touch input, starts the
 * scroll, and after 1000 ms on the main thread restores touch, removes the transformer and resets
 * every child's alpha and translation.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.view.widget.infiniteviewpager.InfiniteViewPager;

public final class PromoPager extends InfiniteViewPager {

    /**
     * Bound to the main looper so the reset runnable touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * False while an automatic page change runs, so touches cannot interrupt the crossfade.
     */
    private final AtomicBoolean mEnableTouch = new AtomicBoolean(true);

    /**
     * The transformer leaves children faded or shifted, so removing it alone is not enough; each
     * child is reset by hand.
     */
    private final Runnable mSetDefaultsRun = () -> {
        mEnableTouch.set(true);
        setPageTransformer$382b7817(null);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(1f);
            child.setTranslationX(0f);
        }
    };

    public PromoPager(Context context) {
        super(context);
        init(context);
    }

    public PromoPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Устанавливаем новый Scroller, чтобы управлять длительностью автоматической переключения вью
     */
    private void init(Context context) {
        // If the field cannot be found or set, the error is swallowed and the pager keeps its own
        // scroller and its default speed.
        try {
            final Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(context);
            scroller.set(this, mScroller);
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException ignored) {
        }
    }

    @Override
    public final void scrollToNext() {
        setPageTransformer$382b7817(new AlphaTransformer());
        mEnableTouch.set(false);
        super.scrollToNext();
        // The delay equals FixedSpeedScroller's duration, so the defaults return as the scroll
        // animation ends.
        mHandler.postDelayed(mSetDefaultsRun, 1000);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        // When touch is disabled, both handlers return false without passing the event to the
        // pager.
        return mEnableTouch.get() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        return mEnableTouch.get() && super.onTouchEvent(ev);
    }

    private static final class AlphaTransformer implements ViewPager.PageTransformer {
        @Override
        public final void transformPage(final View view, final float position) {
            // At rest or fully off-screen a page is shown normally, with no fade or offset.
            if (position == -1 || position == 1 || position == 0) {
                view.setAlpha(1f);
                view.setTranslationX(0f);
            } else {
                // The translation cancels the pager's own sliding, so pages stay in place and
                // crossfade: at position 0.25 alpha is 0.75 and translationX is minus a quarter of
                // the width.
                view.setAlpha(1f - Math.abs(position));
                view.setTranslationX(-position * view.getWidth());
            }
        }
    }

    private static final class FixedSpeedScroller extends Scroller {
        /**
         * Used by both startScroll overloads, whatever duration the caller asks for.
         */
        private final int mAnimationDuration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mAnimationDuration);
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mAnimationDuration);
        }
    }
}
