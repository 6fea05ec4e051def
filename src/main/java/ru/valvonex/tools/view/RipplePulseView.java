/*
 * Draws a set of filled concentric circles that grow from a start width to the view's width while
 * fading, with each later ripple optionally delayed more. Layout drives the setup: onLayout sizes
 * the per-ripple paint, width and alpha arrays, then builds the animator tree once, so the setters
 * only shape the ripples if called before the first layout. Each ripple's animators write their
 * own slot in mCircleWidths and mCircleAlphas and invalidate, and onDraw paints from those slots.
 * start() does nothing until layout has built the animators.
 */
package ru.valvonex.tools.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.Collection;

public final class RipplePulseView extends View {
	// Animator set holding all ripple animations, started by start()
	private AnimatorSet mAnimatorSet;
	/**
	 * One paint per ripple so each can carry its own alpha; rebuilt on every layout with
	 * mCircleColor.
	 */
	private Paint[] mCircleOuterPaints;
	private int mCircleStartWidth = 0;
	private int mCircleEndWidth = 0;
	private int mCircleColor = Color.RED;
	private int mRipplesCount = 2;
	private int mDuration = 400; //milliseconds
	/**
	 * Peak ripple alpha on the Paint 0–255 scale; ripples fade from here, or rise to it and then
	 * fade in pulse-in-middle mode.
	 */
	private int mAlphaStartValue = 60;
	private int mDelayBetween = 0;
	private boolean mIsAlphaPulseInMiddle = false;
	private boolean mIsInfinite = false;
	/**
	 * Indexed by ripple; written by the animator listeners and read in onDraw, so their length has
	 * to match the ripple count the animators were built for.
	 */
	float[] mCircleWidths;
	int[] mCircleAlphas;

	public RipplePulseView(Context context) {
		super(context);
	}

	public RipplePulseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RipplePulseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Also the diameter a ripple reaches; halved, it gives both center coordinates in onDraw.
		mCircleEndWidth = getWidth(); //end width = view width so we don't explode out of bounds

		// Once the animator set exists, the array size follows its child count rather than
		// mRipplesCount, so listener indexes stay in range even if setRipplesCount is called after
		// the first layout.
		final int count = mAnimatorSet == null ? mRipplesCount : mAnimatorSet.getChildAnimations().size();
		mCircleOuterPaints = new Paint[count];
		mCircleWidths = new float[count];
		// Fresh arrays start at zero width and alpha, so nothing shows until the animators update
		// them.
		mCircleAlphas = new int[count];

		// Init of paints
		for (int i = 0; i < count; i++) {
			mCircleOuterPaints[i] = new Paint();
			// Set paints properties
			mCircleOuterPaints[i].setColor(mCircleColor);
			mCircleOuterPaints[i].setAntiAlias(true);
			mCircleOuterPaints[i].setStyle(Paint.Style.FILL);
		}

		// Runs after the arrays exist because the listeners write into them; the end width used by
		// the animators is the one captured at this first build.
		createAnimators();
	}

	// Create animators for the ripples
	private void createAnimators() {

		// One-time build: later changes to count, duration, widths or flags are not picked up by
		// an existing set.
		if (mAnimatorSet == null) {
			// The Ripple animators
			final Collection<Animator> animatorList = new ArrayList<>();
			for (int i = 0; i < mRipplesCount; i++) {
				// Effectively final copy of i so each listener writes its own ripple slot.
				final int index = i;
				// Ripple width and height animators
				final ValueAnimator rippleAnimator = ValueAnimator.ofFloat(mCircleStartWidth, mCircleEndWidth);
				rippleAnimator.setDuration(mDuration);
				rippleAnimator.addUpdateListener(animation -> {
                    mCircleWidths[index] = (float) animation.getAnimatedValue();
                    invalidate();
                });
				if (mIsInfinite) {
					rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
					rippleAnimator.setRepeatMode(ValueAnimator.RESTART);
				}

				//Ripple Alpha animators
				final AnimatorSet rippleAlphaAnimatorSet = new AnimatorSet();

				if (mIsAlphaPulseInMiddle) {
					final ValueAnimator rippleUpAlphaAnimator = ValueAnimator.ofInt(0, mAlphaStartValue);
					// Rise and fall each take half the duration using integer division, so 401 ms
					// gives 200 ms for each.
					rippleUpAlphaAnimator.setDuration(mDuration / 2);
					rippleUpAlphaAnimator.setInterpolator(new AccelerateInterpolator());
					rippleUpAlphaAnimator.addUpdateListener(animation -> {
                        mCircleAlphas[index] = (int) animation.getAnimatedValue();
                        invalidate();
                    });
					if (mIsInfinite) {
						rippleUpAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
						rippleUpAlphaAnimator.setRepeatMode(ValueAnimator.RESTART);
					}

					final ValueAnimator rippleDownAlphaAnimator = ValueAnimator.ofInt(mAlphaStartValue, 0);
					rippleDownAlphaAnimator.setDuration(mDuration / 2);
					rippleDownAlphaAnimator.setInterpolator(new AccelerateInterpolator());
					rippleDownAlphaAnimator.addUpdateListener(animation -> {
                        mCircleAlphas[index] = (int) animation.getAnimatedValue();
                        invalidate();
                    });

					if (mIsInfinite) {
						rippleDownAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
						rippleDownAlphaAnimator.setRepeatMode(ValueAnimator.RESTART);
					}
					// Alpha climbs from 0 to the peak, then the second animator brings it back to
					// 0.
					rippleAlphaAnimatorSet.playSequentially(rippleUpAlphaAnimator, rippleDownAlphaAnimator);
				} else {
					final ValueAnimator rippleAlphaAnimator = ValueAnimator.ofInt(mAlphaStartValue, 0);
					rippleAlphaAnimator.setDuration(mDuration);
					rippleAlphaAnimator.setInterpolator(new AccelerateInterpolator());
					rippleAlphaAnimator.addUpdateListener(animation -> {
                        mCircleAlphas[index] = (int) animation.getAnimatedValue();
                        invalidate();
                    });
					if (mIsInfinite) {
						rippleAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
						rippleAlphaAnimator.setRepeatMode(ValueAnimator.RESTART);
					}
					rippleAlphaAnimatorSet.play(rippleAlphaAnimator);
				}

				// A set to hold both Size and Alpha animators
				final AnimatorSet rippleAnimatorsSet = new AnimatorSet();
				// Size and alpha of one ripple start together, so the ripple fades as it grows.
				rippleAnimatorsSet.playTogether(rippleAnimator, rippleAlphaAnimatorSet);

				// Add a delay between ripples
				if (i > 0) {
					// Staggers ripples linearly: with a 100 ms delay, ripples 0, 1 and 2 start at
					// 0, 100 and 200 ms.
					rippleAnimatorsSet.setStartDelay(mDelayBetween * i);
				}

				animatorList.add(rippleAnimatorsSet);
			}

			// A set to hold all animators and wrap them as one
			mAnimatorSet = new AnimatorSet();
			mAnimatorSet.playTogether(animatorList);
		}
	}

	public final void setRipplesCount(int ripplesCount) {
		mRipplesCount = ripplesCount;
	}

	public final void setInfinite(boolean infinite) { mIsInfinite = infinite; }

	public final void setDuration(int durationInMills) { mDuration = durationInMills; }

	public final void setDelayBetweenRipples(int delayInMills) { mDelayBetween = delayInMills; }

	public final void setAlphaPulseInMiddle(boolean alphaPulseInMiddle) { mIsAlphaPulseInMiddle = alphaPulseInMiddle; }

	public final void setAlphaStartValue(int alphaStartValue) { mAlphaStartValue = alphaStartValue; }

	public final void setCircleStartWidth(int circleStartWidth) { mCircleStartWidth = circleStartWidth; }

	public final void setCircleColor(int circleColor) { mCircleColor = circleColor; }

	// Control methods
	public final void start() {
		// Skips when layout has not built the set yet, or when it has already started, so repeated
		// calls don't restart it.
		if (mAnimatorSet != null && !mAnimatorSet.isStarted()) {
			mAnimatorSet.start();
		}
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mCircleWidths.length; i++) {
			// Set alpha of current paint
			mCircleOuterPaints[i].setAlpha(mCircleAlphas[i]);
			// Pulse-in-middle mode shrinks later ripples: a width of 200 gives radius 100 for
			// ripple 0 and 50 for ripple 1; otherwise each radius is half its width.
			if (mIsAlphaPulseInMiddle)
				canvas.drawCircle(mCircleEndWidth / 2,
						mCircleEndWidth / 2,
						mCircleWidths[i] / ((i + 1) * 2),
						mCircleOuterPaints[i]);
			else
				canvas.drawCircle(mCircleEndWidth / 2,
						mCircleEndWidth / 2,
						mCircleWidths[i] / 2,
						mCircleOuterPaints[i]);
		}
	}
}
