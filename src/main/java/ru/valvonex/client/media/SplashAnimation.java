/*
 * Animation listener that tracks whether an animation is running and forwards each start and end
 * to a SplashAnimationListener, tagged with the show or hide type that was set last. The callbacks
 * never change the showed flag; callers set and read it themselves.
 */
package ru.valvonex.client.media;

import android.view.animation.Animation;

import ru.valvonex.client.utils.AnimationListenerAdapter;

public class SplashAnimation extends AnimationListenerAdapter {

	public static final int TIME_SHOW = 500;
	public static final int TIME_HIDE = 1000;

	private volatile boolean isAnimate = false;	/* true - если происходит анимация, false - если анимация не активна */
	private volatile boolean isAnimationShowed = false; /* true - если анимация осуществлена, false - если анимация неактивна или на стадии исчезновения */

	private final SplashAnimationListener mAnimationListener;

	public static interface SplashAnimationListener {
		public void onAnimationEnd(AlphaAnimationType animationType);
		public void onAnimationStart(AlphaAnimationType animationType);
	}

	public static enum AlphaAnimationType {
		HIDE,
		SHOW
	}

	/**
	 * Must be set before the animation starts, since both callbacks report the value current at
	 * that moment; it is null until first set.
	 */
	private AlphaAnimationType mType;

	public SplashAnimation(SplashAnimationListener listener) {
		mAnimationListener = listener;
	}

	public void setAnimationType(AlphaAnimationType type) {
		mType = type;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		isAnimate = false;
		mAnimationListener.onAnimationEnd(mType);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		isAnimate = true;
		mAnimationListener.onAnimationStart(mType);
	}

	/**
	 * True from onAnimationStart to onAnimationEnd of any animation, whichever type is set.
	 */
	public boolean isHideAnimationOnProgress() {
		return isAnimate;
	}

	public void setAnimationShowed(boolean isAnimationShowed) {
		this.isAnimationShowed = isAnimationShowed;
	}

	public boolean isAnimationShowed() {
		return isAnimationShowed;
	}
}
