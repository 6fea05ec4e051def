/*
 * A view pager whose height follows the current page's content height, animating to it rather than
 * jumping. onMeasure measures the page tagged with the current item index at unconstrained height
 * and clamps the result to the minimum height. It then either starts PagerAnimation from the
 * present layout-params height or applies the height at once. Each animation frame rewrites the
 * layout-params height and requests layout, which measures again. mAnimStarted is set when an
 * animation starts and cleared by onAnimationEnd, and it keeps onMeasure from starting another
 * animation while one runs.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import ru.valvonex.uikit.tabs.UiKitViewPager;

public class DynamicHeightUiKitViewPager extends UiKitViewPager
        implements Animation.AnimationListener {

    private final PagerAnimation mAnimation = new PagerAnimation();
    private boolean mAnimStarted = false;
    /**
     * Duration in milliseconds. setAnimationDuration affects only animations started afterwards.
     */
    private long mAnimDuration = 100;

    public DynamicHeightUiKitViewPager(final Context context) {
        super(context);
        mAnimation.setAnimationListener(this);
    }

    public DynamicHeightUiKitViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mAnimation.setAnimationListener(this);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pages must carry their position as an Integer tag. If no view matches, the incoming
        // height spec is passed through unchanged.
        View mCurrentView = findViewWithTag(getCurrentItem());
        if (!mAnimStarted && mCurrentView != null) {
            // An UNSPECIFIED height lets the page report its full content height.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mCurrentView.getMeasuredHeight();
            if (height < getMinimumHeight()) {
                height = getMinimumHeight();
            }

            // If the layout-params height is 0, or the incoming spec already equals this exact
            // spec, the height is applied directly. Otherwise the animation starts, and this pass
            // still measures with the incoming spec.
            int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // Animate towards the current page's height instead of jumping to it
            if (getLayoutParams().height != 0 && heightMeasureSpec != newHeight) {
                mAnimation.setDimensions(getLayoutParams().height, height);
                mAnimation.setDuration(mAnimDuration);
                startAnimation(mAnimation);

                // Set here, without waiting for onAnimationStart, so that a measure pass before
                // the animation first runs does not start it again.
                mAnimStarted = true;
            } else {
                heightMeasureSpec = newHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(final long duration) {
        mAnimDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        mAnimation.setInterpolator(interpolator);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mAnimStarted = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mAnimStarted = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Moves the layout-params height linearly in interpolatedTime. For example, going from 200 to
     * 500, a time of 0.5 gives 200 + (int)(300 * 0.5) = 350.
     */
    final class PagerAnimation extends Animation {


        int mTargetHeight;
        int mCurrentHeight;
        int mHeightChange;

        void setDimensions(final int currentHeight, final int targetHeight) {
            mTargetHeight = targetHeight;
            mCurrentHeight = currentHeight;
            mHeightChange = mTargetHeight - mCurrentHeight;
        }

        @Override
        protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
            // The final frame sets the exact target, so truncating the step to int cannot leave
            // the height short.
            if (interpolatedTime >= 1) {
                getLayoutParams().height = mTargetHeight;
            } else {
                final int stepHeight = (int) (mHeightChange * interpolatedTime);
                getLayoutParams().height = mCurrentHeight + stepHeight;
            }
            requestLayout();
        }

        @Override
        public final boolean willChangeBounds() {
            return true;
        }
    }
}
