/*
 * Blocks user paging: touch events are neither intercepted nor consumed, and left/right D-pad keys
 * are refused, so pages change only through setCurrentItem. Each constructor uses reflection to
 * replace ViewPager's private scroller with one that runs every scroll for a fixed 350 ms with
 * deceleration.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Кастомная версия вьюпейджера, которая не пропускает события свайпов и задаёт фиксированную длительность скроллинга.
 */

public class UiKitSwipelessViewPager extends UiKitViewPager {

    public UiKitSwipelessViewPager(final Context context) {
        super(context);
        setSmoothScroller();
    }

    public UiKitSwipelessViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setSmoothScroller();
    }

    @Override
    public final boolean executeKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Блокируем скролл на боковые кнопки
            return false;
        }
        return super.executeKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(final int item) {
        // Asking for the current page does nothing; any other page is reached by a smooth scroll.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    public final void setSmoothScroller() {
        try {
            Class<?> viewPagerClass = ViewPager.class;
            // The field is looked up on ViewPager itself, because getDeclaredField sees only
            // fields declared by that exact class, not those of its subclasses.
            final Field scroller = viewPagerClass.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new SmoothScroller(getContext()));
        } catch (Exception e) {
            // If reflection fails, the error is printed and the default scroller stays in place.
            e.printStackTrace();
        }
    }

    public static final class SmoothScroller extends Scroller {

        private SmoothScroller(final Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public final void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
            // The duration passed in by ViewPager is ignored, so short and long jumps both take
            // 350 ms.
            super.startScroll(startX, startY, dx, dy, ANIMATION_DURATION);
        }

        private static final int ANIMATION_DURATION = 350;
    }
}
