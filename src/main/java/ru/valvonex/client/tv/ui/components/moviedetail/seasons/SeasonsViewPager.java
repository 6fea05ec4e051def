/*
 * Keeps the seasons pager as tall as its current page and animates each height change. onMeasure
 * finds the visible page by its position tag and measures its natural height. It then either
 * applies that height at once or starts PagerAnimation, which steps the layout height every frame
 * and requests a new layout each time. mAnimStarted is shared by onMeasure and the listener
 * callbacks so that those repeated layouts do not restart the animation.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import ru.valvonex.uikit.tabs.UiKitViewPager;

public class SeasonsViewPager extends UiKitViewPager implements
        Animation.AnimationListener
{
    /**
     * A single animation object is reused for every height change; its fields are rewritten before
     * each start.
     */
    public final PagerAnimation mAnimation = new PagerAnimation();
    /**
     * True while the height animation runs; while it is set, onMeasure skips the height check
     * entirely.
     */
    public boolean mAnimStarted = false;
    public long mAnimDuration = 100L;

    public SeasonsViewPager(Context context)
    {
        super(context);

        mAnimation.setAnimationListener(this);
    }

    public SeasonsViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mAnimation.setAnimationListener(this);
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        mAnimStarted = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        // не используется
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        mAnimStarted = true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Pages are found by a tag equal to their position; without such a tag this is null and
        // the pager keeps the original height spec.
        final View current = findViewWithTag(getCurrentItem());

        // Запускаем анимацию при изменении высоты.
        if (!mAnimStarted && current != null)
        {
            // An unspecified height lets the page report its full content height, whatever the
            // parent allows.
            current.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = current.getMeasuredHeight();
            if (height < getMinimumHeight())
            {
                height = getMinimumHeight();
            }

            final int spec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            // при нулевой начальной высоте высота выставляется сразу, без анимации
            if (getLayoutParams().height != 0 && heightMeasureSpec != spec)
            {
                // Example: a layout height of 200 and content of 350 give a change of 150, so
                // halfway through the height is 275.
                mAnimation.mCurrentHeight = getLayoutParams().height;
                mAnimation.mTargetHeight = height;
                mAnimation.mHeightChange = mAnimation.mTargetHeight - mAnimation.mCurrentHeight;
                mAnimation.setDuration(mAnimDuration);
                startAnimation(mAnimation);
                // Set here as well as in onAnimationStart, so layouts requested before the start
                // callback cannot start a second animation.
                mAnimStarted = true;
            }
            else
            {
                heightMeasureSpec = spec;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(long duration)
    {
        mAnimDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator interpolator)
    {
        mAnimation.setInterpolator(interpolator);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll)
    {
        // Only a smooth move exactly one page back counts; page 3 to 2 gives true, 3 to 1 or a
        // jump without smooth scrolling gives false.
        final boolean isScrollLeft = item == (getCurrentItem() - 1) && smoothScroll;
        // Any adapter other than SeasonPageAdapter makes this cast throw.
        final SeasonPageAdapter adapter = (SeasonPageAdapter) getAdapter();

        // Written before the pager changes pages; -1 means the move is not a one-step left scroll.
        adapter.mScrollLeftPosition = isScrollLeft ? item : -1;

        super.setCurrentItem(item, smoothScroll);
    }

    public class PagerAnimation extends Animation
    {
        public int mTargetHeight;
        public int mCurrentHeight;
        public int mHeightChange;

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t)
        {
            // The last frame sets the exact target, so the int truncation below cannot leave the
            // height short.
            if (interpolatedTime >= 1)
            {
                getLayoutParams().height = mTargetHeight;
            }
            else
            {
                getLayoutParams().height = mCurrentHeight + (int) (mHeightChange * interpolatedTime);
            }
            // Each frame leads back to onMeasure, where mAnimStarted stops a new animation from
            // starting.
            requestLayout();
        }

        @Override
        public final boolean willChangeBounds()
        {
            return true;
        }
    }
}
