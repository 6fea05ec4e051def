/*
 * Drives pinch-to-zoom on a player view between natural size and a zoom at which the video's
 * aspect ratio fills the screen. onVideoSizeAvailable enables it by computing the maximum view
 * scale from the screen and video ratios. Until then, and after disable, the maximum is -1 and the
 * gesture callbacks do nothing. During a pinch, onScale maps the clamped cumulative gesture factor
 * onto the view scale. onScaleEnd then snaps to either end with one shared AnimatorSet and tells
 * the listener when the settled state changes.
 */
package ru.valvonex.client.player.scale;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.RequiresApi;

import ru.valvonex.utils.ScreenUtils;

@RequiresApi(Build.VERSION_CODES.N)
public class ScalePlayerControllerNougat extends BaseScalePlayerController {

    /**
     * Scale last applied to the view, which restoreScale reapplies; field initializers run after
     * the base constructor, so it starts from the base class's mScaleFactor.
     */
    public float mLastScaleFactor = mScaleFactor;
    /**
     * Largest view scale, the wider aspect ratio divided by the narrower one; -1 is the disabled
     * marker that isEnabled checks.
     */
    public float mMaximumNormalizedScaleFactor = -1;
    /**
     * View scale derived from mScaleFactor in onScale and read by onScaleEnd to choose the snap
     * target.
     */
    public float mNormalizedScaleFactor;
    public boolean mIsAnimationInProgress;
    /**
     * Whether the settled state is zoomed in, so the listener is told only about real changes.
     */
    public boolean mIsScaledUp;
    /**
     * Direction of the latest gesture step, or of the last snap; onVideoSizeAvailable uses it to
     * pick the scale for a new video.
     */
    public boolean mIsScalingUp;
    /**
     * Reused for every snap; its two child animators are created on the first snap.
     */
    public final AnimatorSet mAnimatorSet = new AnimatorSet();
    public final Point mLastVideoResolution = new Point();

    public ScalePlayerControllerNougat(Context context, View playerView, ScaleListener callbacks) {
        super(playerView, context, null, callbacks);
        mAnimatorSet.setInterpolator(new AccelerateInterpolator(0.3f));
        // Tracks a running snap so isScaleInProgress covers the animation as well as the finger
        // gesture.
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animator) {
                mIsAnimationInProgress = true;
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                mIsAnimationInProgress = false;
            }

            @Override
            public void onAnimationCancel(final Animator animator) {
                mIsAnimationInProgress = false;
            }

            @Override
            public void onAnimationRepeat(final Animator animator) {
            }
        });
    }

    public void disable() {
        mMaximumNormalizedScaleFactor = -1;
        // Cancelling stops a running snap from writing scale after the reset; scaleXY also sets
        // mLastScaleFactor to 1, so restoreScale keeps natural size.
        mAnimatorSet.cancel();
        scaleXY(mPlayerView, 1f);
    }

    public boolean isEnabled() {
        return mMaximumNormalizedScaleFactor != -1;
    }

    public boolean isScaleInProgress() {
        return mIsAnimationInProgress || mScaleDetector.isInProgress();
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        if (isEnabled()) {
            final float lastScaleFactor = mScaleFactor;
            final float scaleFactor = detector.getScaleFactor();
            mScaleFactor *= scaleFactor;
            // Compared before clamping, and an unchanged step also counts as scaling up.
            mIsScalingUp = mScaleFactor - lastScaleFactor >= 0f;
            // Clamps the accumulated factor: 2.0 times a step of 1.5 gives 3.0, stored as 2.5.
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, 2.5f));
            // maps the gesture scale range [1, 2.5] onto [1, mMaximumNormalizedScaleFactor]
            mNormalizedScaleFactor = ((mScaleFactor - 1f) / (2.5f - 1f)) * (mMaximumNormalizedScaleFactor - 1f) + 1f;
            // With a maximum of 1.7, a factor of 1.75 gives (0.75 / 1.5) * 0.7 + 1 = 1.35.
            scaleXY(mPlayerView, mNormalizedScaleFactor);
            return true;
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        if (isEnabled()) {
            // Stops a snap in flight so it no longer writes scale while the new pinch sets it.
            mAnimatorSet.cancel();
        }
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
        if (isEnabled()) {
            // Only a release strictly between the ends animates; a release exactly at an end goes
            // to the else-if below.
            if (mNormalizedScaleFactor > 1f
                    && mNormalizedScaleFactor < mMaximumNormalizedScaleFactor) {
                mAnimatorSet.cancel();

                // The threshold is one seventh of the range above 1. With a maximum of 1.7 it is
                // 1.1 when scaling up and 1.7 - 1.1 + 1 = 1.6 when scaling down. Moving about a
                // seventh of the way in the gesture's direction commits to the far end; otherwise
                // the view springs back.
                final float currentNormalizedScaleFactor = (1f + (mMaximumNormalizedScaleFactor - 1f) / 7f);
                final float earlyFixationNormalizedScaleFactor = mIsScalingUp
                        ? currentNormalizedScaleFactor
                        : (mMaximumNormalizedScaleFactor - currentNormalizedScaleFactor + 1f);
                final float from = mPlayerView.getScaleX();
                float to;
                if (mIsScalingUp) {
                    if (mNormalizedScaleFactor >= earlyFixationNormalizedScaleFactor) {
                        to = mMaximumNormalizedScaleFactor;
                        mScaleFactor = 2.5f;
                        mIsScaledUp = true;
                        if (mScaleListener != null) {
                            mScaleListener.onScale(true);
                        }
                    } else {
                        to = 1f;
                        mScaleFactor = 1f;
                        mIsScaledUp = false;
                        // Springing back also resets the recorded direction, so a later
                        // onVideoSizeAvailable keeps natural size.
                        mIsScalingUp = false;
                    }
                } else {
                    if (mNormalizedScaleFactor <= earlyFixationNormalizedScaleFactor) {
                        to = 1f;
                        mScaleFactor = 1f;
                        mIsScaledUp = false;
                        if (mScaleListener != null) {
                            mScaleListener.onScale(false);
                        }
                    } else {
                        to = mMaximumNormalizedScaleFactor;
                        mScaleFactor = 2.5f;
                        mIsScaledUp = true;
                        mIsScalingUp = true;
                    }
                }
                // The first snap builds the X and Y animators; later snaps only replace their
                // start and end values on the same children.
                if (mAnimatorSet.getChildAnimations().isEmpty()) {
                    @SuppressLint("ObjectAnimatorBinding")
                    final ObjectAnimator xAnim = ObjectAnimator.ofFloat(mPlayerView, "scaleX", from, to).setDuration(150);
                    @SuppressLint("ObjectAnimatorBinding")
                    final ObjectAnimator yAnim = ObjectAnimator.ofFloat(mPlayerView, "scaleY", from, to).setDuration(150);
                    mAnimatorSet.playTogether(xAnim, yAnim);
                } else {
                    for (Animator child : mAnimatorSet.getChildAnimations()) {
                        ((ObjectAnimator) child).setFloatValues(from, to);
                    }
                }
                mAnimatorSet.start();
                // Recorded at once because the animator sets the view's scale directly, not
                // through scaleXY.
                mLastScaleFactor = to;
            } else if ((mNormalizedScaleFactor == 1f && mIsScaledUp)
                    || (mNormalizedScaleFactor == mMaximumNormalizedScaleFactor && !mIsScaledUp)) {
                // The gesture ended exactly at an end, so the state flips and is reported with no
                // animation.
                mIsScaledUp = !mIsScaledUp;
                if (mScaleListener != null) {
                    mScaleListener.onScale(mIsScaledUp);
                }
            }
        }
    }

    public void onVideoSizeAvailable(final int width, final int height) {
        // Non-positive sizes are ignored, leaving the previous maximum and resolution in place.
        if (width > 0 && height > 0) {
            mLastVideoResolution.x = width;
            mLastVideoResolution.y = height;

            final Point screenSize = ScreenUtils.getScreenSize(mContext);
            final float screenRatio = (float) screenSize.x / screenSize.y;
            final float videoRatio = (float) width / height;
            // Dividing the larger ratio by the smaller keeps the maximum at 1 or above; a 2.0
            // screen and a 16:9 video of about 1.778 give about 1.125.
            if (screenRatio >= videoRatio) {
                mMaximumNormalizedScaleFactor = screenRatio / videoRatio;
            } else {
                mMaximumNormalizedScaleFactor = videoRatio / screenRatio;
            }

            // Reapplies the state implied by the last direction: zoomed to the new maximum, or
            // natural size.
            if (mIsScalingUp) {
                scaleXY(mPlayerView, mMaximumNormalizedScaleFactor);
                mScaleFactor = 2.5f;
                mIsScaledUp = true;
            } else {
                scaleXY(mPlayerView, 1f);
                mScaleFactor = 1f;
                mIsScaledUp = false;
            }
        }
    }

    public void processLastVideoResolution() {
        // Recomputes the maximum from the stored resolution; before any valid size both values are
        // 0, so nothing changes.
        onVideoSizeAvailable(mLastVideoResolution.x, mLastVideoResolution.y);
    }

    public void restoreScale() {
        scaleXY(mPlayerView, mLastScaleFactor);
    }

    public final void scaleXY(final View view, final float scaleFactor) {
        mLastScaleFactor = scaleFactor;
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }
}
