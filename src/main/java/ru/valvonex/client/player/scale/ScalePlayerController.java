/*
 * Zooms the player view by pinch so the video can fill the screen, then snaps the zoom to one of
 * two states when the gesture ends. onVideoSizeAvailable must run first, because it derives the
 * full-zoom scale from the screen and video aspect ratios and so enables the controller. onScale
 * maps the clamped raw factor onto the range from 1 to that maximum. onScaleEnd animates to one
 * bound and reports the settled state through ScaleListener.
 */
package ru.valvonex.client.player.scale;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.RequiresApi;

@RequiresApi
public class ScalePlayerController extends BaseScalePlayerController {
  /**
   * Starts at 1, because field initializers run after the base constructor has set mScaleFactor.
   */
  public float mLastScaleFactor = mScaleFactor;
  public float mNormalizedScaleFactor;
  /**
   * -1 marks the controller as disabled; any other value is the view scale at full zoom.
   */
  public float mMaximumNormalizedScaleFactor = -1;
  public boolean mIsScalingUp;
  public boolean mIsScaledUp;
  public boolean mIsAnimationInProgress;

  public final AnimatorSet mAnimatorSet = new AnimatorSet();

  public final Point mLastVideoResolution = new Point();

  public ScalePlayerController(Context context, View playerView, ScaleListener scaleListener) {
    super(playerView, context, null, scaleListener);
    mAnimatorSet.setInterpolator(new AccelerateInterpolator(0.3f));
    mAnimatorSet.addListener(new Animator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animation) {
        mIsAnimationInProgress = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mIsAnimationInProgress = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        mIsAnimationInProgress = false;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * Clears the maximum so every gesture callback becomes a no-op, stops any snap animation and
   * puts the view back at scale 1.
   */
  public void disable() {
    mMaximumNormalizedScaleFactor = -1;
    mAnimatorSet.cancel();
    final View playerView = mPlayerView;
    mLastScaleFactor = 1;
    playerView.setScaleX(1);
    playerView.setScaleY(1);
  }

  public boolean isEnabled() {
    return mMaximumNormalizedScaleFactor != -1;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    if (isEnabled()) {
      final float oldFactor = mScaleFactor;
      // The detector's factor is relative to the previous event, so multiplying accumulates the
      // whole pinch. The direction is taken before clamping, so it still reflects finger movement
      // at the bounds.
      mScaleFactor *= detector.getScaleFactor();
      mIsScalingUp = mScaleFactor - oldFactor >= 0;
      mScaleFactor = Math.max(1f, Math.min(mScaleFactor, 2.5f));
      // Maps raw 1 to 2.5 linearly onto 1 to the maximum: with a maximum of 1.6 and a raw factor
      // of 1.75, 0.6 × 0.75 / 1.5 + 1 = 1.3.
      mNormalizedScaleFactor = (mMaximumNormalizedScaleFactor - 1) * ((mScaleFactor - 1) / 1.5f) + 1f;
      final View playerView = mPlayerView;
      mLastScaleFactor = mNormalizedScaleFactor;
      playerView.setScaleX(mNormalizedScaleFactor);
      playerView.setScaleY(mNormalizedScaleFactor);
      return true;
    }

    return false;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    if (isEnabled()) {
      // Stops a running snap so the new pinch starts from the view's current scale.
      mAnimatorSet.cancel();
    }
    return super.onScaleBegin(detector);
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    if (!isEnabled()) {
      return;
    }

    final float currentScaleFactor = mNormalizedScaleFactor;
    final ScaleListener scaleListener = mScaleListener;
    // A gesture released between the two bounds is snapped to one of them with an animation.
    if (currentScaleFactor > 1f && currentScaleFactor < mMaximumNormalizedScaleFactor) {
      final AnimatorSet animatorSet = mAnimatorSet;
      animatorSet.cancel();
      final float point;
      final float finalScaleFactor;
      float resultFinalScaleFactor;
      {
        // The threshold lies one seventh of the way along the range. With a maximum of 1.7 it is
        // 1.1 when zooming in, and 1.7 − 1.1 + 1 = 1.6 when zooming out.
        point = (mMaximumNormalizedScaleFactor - 1f) / 7 + 1;
        resultFinalScaleFactor = mIsScalingUp ? point : mMaximumNormalizedScaleFactor - point + 1;
        final View playerView = mPlayerView;
        finalScaleFactor = playerView.getScaleX();
        if (mIsScalingUp) {
          // Past the threshold the zoom completes and the listener hears true. Short of it, the
          // view falls back to 1 without a callback.
          if (mNormalizedScaleFactor >= resultFinalScaleFactor) {
            resultFinalScaleFactor = mMaximumNormalizedScaleFactor;
            mScaleFactor = 2.5f;
            mIsScaledUp = true;

            if (scaleListener != null) {
              scaleListener.onScale(true);
            }
          } else {
            resultFinalScaleFactor = 1;
            mIsScalingUp = false;
            mScaleFactor = 1;
            mIsScaledUp = false;
          }
        } else {
          // Zooming out to the threshold or below settles at 1 and reports false. Otherwise the
          // view springs back to the maximum silently, e.g. when released at 1.65 with a maximum
          // of 1.7.
          if (mNormalizedScaleFactor <= resultFinalScaleFactor) {
            resultFinalScaleFactor = 1;
            mScaleFactor = 1;
            mIsScaledUp = false;

            if (scaleListener != null) {
              scaleListener.onScale(false);
            }
          } else {
            resultFinalScaleFactor = mMaximumNormalizedScaleFactor;
            mScaleFactor = 2.5f;
            mIsScaledUp = true;
            mIsScalingUp = true;
          }
        }

        // The two child animators are created on the first snap and reused afterwards; only their
        // start and end values are replaced, and they start from the view's actual scale.
        if (animatorSet.getChildAnimations().isEmpty()) {
          animatorSet.playTogether(
              ObjectAnimator.ofFloat(playerView, "scaleX", finalScaleFactor, resultFinalScaleFactor).setDuration(150),
              ObjectAnimator.ofFloat(playerView, "scaleY", finalScaleFactor, resultFinalScaleFactor).setDuration(150));
        } else {
          for (Animator child : animatorSet.getChildAnimations()) {
            ((ObjectAnimator) child).setFloatValues(finalScaleFactor, resultFinalScaleFactor);
          }
        }
      }
      animatorSet.start();
      mLastScaleFactor = resultFinalScaleFactor;
    } else if ((currentScaleFactor == 1f && mIsScaledUp)
            || (currentScaleFactor == mMaximumNormalizedScaleFactor && !mIsScaledUp)) {
      // When the pinch ended exactly on a bound, where onScale clamped it, the state flips without
      // animation if it differed from that bound.
      final boolean isScaledUp = !mIsScaledUp;
      mIsScaledUp = isScaledUp;
      if (scaleListener != null) {
        scaleListener.onScale(isScaledUp);
      }
    }
  }

  public void onVideoSizeAvailable(int width, int height) {
    // Non-positive sizes are ignored, so replaying the initial 0×0 stored resolution does nothing.
    if (width > 0 && height > 0) {
      mLastVideoResolution.x = width;
      mLastVideoResolution.y = height;
      final Point videoResolution = new Point(width, height);

      final float mediumNormalizedScaleFactor;
      {
        // The context must be an Activity; the current decor view size stands for the screen.
        final View decorView = ((Activity) mContext).getWindow().getDecorView();
        final Point screenSize = new Point(decorView.getWidth(), decorView.getHeight());
        final float screenAspectRatio = screenSize.x / ((float) screenSize.y);
        final float videoAspectRatio = videoResolution.x / ((float) videoResolution.y);
        // Divides the larger aspect ratio by the smaller, so the result is at least 1. A 2340×1080
        // screen (2.167) and a 1920×1080 video (1.778) give about 1.219.
        if (screenAspectRatio >= videoAspectRatio) {
          mediumNormalizedScaleFactor = screenAspectRatio / videoAspectRatio;
        } else {
          mediumNormalizedScaleFactor = videoAspectRatio / screenAspectRatio;
        }
        mMaximumNormalizedScaleFactor = mediumNormalizedScaleFactor;
      }

      final View playerView = mPlayerView;
      // The new size keeps the direction of the last gesture, jumping straight to full zoom or to
      // 1 without animation or a listener callback.
      if (mIsScalingUp) {
        mLastScaleFactor = mediumNormalizedScaleFactor;
        playerView.setScaleX(mediumNormalizedScaleFactor);
        playerView.setScaleY(mediumNormalizedScaleFactor);
        mScaleFactor = 2.5f;
        mIsScaledUp = true;
      } else {
        mLastScaleFactor = 1;
        playerView.setScaleX(1);
        playerView.setScaleY(1);
        mScaleFactor = 1;
        mIsScaledUp = false;
      }
    }
  }

  /**
   * Reapplies the stored resolution, recomputing the maximum against the window's current size.
   */
  public void processLastVideoResolution() {
    final Point videoResolution = mLastVideoResolution;
    onVideoSizeAvailable(videoResolution.x, videoResolution.y);
  }
}
