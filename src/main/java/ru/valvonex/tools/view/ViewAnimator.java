package ru.valvonex.tools.view;

import android.view.animation.Animation;

/**
 * Animation listener that keeps the state of the running show or hide animation and hands its
 * start and end to an OnViewAnimationListener together with the animation type.
 */
public class ViewAnimator implements Animation.AnimationListener {

	public enum AnimationType {
		SHOW,
		HIDE
	}

	public interface OnViewAnimationListener {
		void onAnimationStart(AnimationType animationType);

		void onAnimationEnd(AnimationType animationType);
	}

	public final OnViewAnimationListener mListener;
	public volatile boolean mIsAnimationInProgress;
	public volatile Animation mAnimation;
	public volatile AnimationType mAnimationType;

	public ViewAnimator(OnViewAnimationListener listener) {
		mListener = listener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		mIsAnimationInProgress = true;
		mListener.onAnimationStart(mAnimationType);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		mIsAnimationInProgress = false;
		mAnimation = null;
		mListener.onAnimationEnd(mAnimationType);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
