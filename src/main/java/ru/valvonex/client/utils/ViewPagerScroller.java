package ru.valvonex.client.utils;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class ViewPagerScroller {
    public static final class SmoothScroller extends Scroller {
        public final int mScrollDurationMillis;

        /**
         * The scroller the player settings pagers put in place of ViewPager's own: every page
         * change takes 350 ms, as in the UI kit's swipeless pager.
         */
        public SmoothScroller(final Context context) {
            this(context, 350);
        }

        /**
         * The decelerate interpolator slows scrolls toward their end.
         */
        private SmoothScroller(final Context context, final int scrollDurationMillis) {
            super(context, new DecelerateInterpolator());
            mScrollDurationMillis = scrollDurationMillis;
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored; every scroll runs for mScrollDurationMillis.
            super.startScroll(startX, startY, dx, dy, mScrollDurationMillis);
        }
    }
}
