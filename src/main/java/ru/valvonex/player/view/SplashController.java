/*
 * Fades a splash view in and out on the main-thread handler and runs queued callbacks once a fade
 * finishes. showSplash and hideSplash only post runnables: the show runnable records when the
 * fade-in will end, and the hide runnable reposts itself until the minimum showing time has passed
 * since then. The ViewAnimator reports animation start and end back here, where visibility is set
 * and the after-show or after-hide task sets are drained. Hiding before any show has started is
 * reported as a failure and ignored.
 */
package ru.valvonex.player.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.logging.L;
import ru.valvonex.player.flow.PlayerSplashController.OnSplashListener;
import ru.valvonex.tools.view.ViewAnimator;
import ru.valvonex.tools.view.ViewAnimator.AnimationType;
import ru.valvonex.tools.view.ViewAnimator.OnViewAnimationListener;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class SplashController implements ISplashController, OnViewAnimationListener
{
	public volatile long mShowingTimeMillis;
	public volatile long mMinShowingTimeMillis;

	public final AlphaAnimation mHideAnimation = new AlphaAnimation(1, 0);
	public final AlphaAnimation mShowAnimation = new AlphaAnimation(0, 1);

	public final HashSet<Runnable> mAfterHideTasks = new HashSet<>();
	public final HashSet<Runnable> mAfterShowTasks = new HashSet<>();

	public final Handler mHandler = ThreadUtils.getMainThreadHandler();

	public final ViewAnimator mAnimator = new ViewAnimator(this);
	public volatile boolean mIsMarathonEnabled;

	public final View mSplashView;
	public long mShowStartMillis = 0;
	public OnSplashListener mSplashListener;

	public SplashController(View splashView) {
		// Defaults: 3000 ms showing time and 1500 ms minimum showing time.
		this(splashView, 3000, 1500);
	}

	public SplashController(View splashView, long showingTimeMillis, long minShowingTimeMillis) {
		Assert.assertNotNull("splashView == null : 4028818A5341806E015341806E120000", splashView);
		mSplashView = splashView;

		mHideAnimation.setAnimationListener(mAnimator);
		mShowAnimation.setAnimationListener(mAnimator);

		mMinShowingTimeMillis = minShowingTimeMillis;
		mShowingTimeMillis = showingTimeMillis;

		// Fallback that flushes after-hide tasks even if the hide fade never reports its end,
		// flagging a failure if the view is still visible.
		mAnimationSanityCheck = () -> {
			if (ViewUtils.isVisible(mSplashView)) {
				final String error = "failed to hide splash in time!";
				Assert.fail(error);
			}
			runTasksAfterHideAnimation(true);
		};
	}

	@Override
	public final void addAfterHideSplashTask(Runnable task) {
		L.l4(task, isShowing(), mAnimator.mIsAnimationInProgress);
		// A HashSet, so adding the same Runnable twice before a hide still runs it once.
		mAfterHideTasks.add(task);
	}

	@Override
	public final void addAfterShowSplashTask(final Runnable task) {
		final boolean showing = isShowing();
		final boolean alreadyShown = !showing;
		L.l4(task, isShowing(), alreadyShown);
		// While the splash is visible the task runs at once; otherwise it waits for the end of the
		// next show fade.
		if (!showing) {
			mAfterShowTasks.add(task);
		} else {
			mAfterShowTasks.remove(task);
			task.run();
		}
	}

	public final Runnable mAnimationSanityCheck;

	public final Runnable mSplashHiding = new Runnable()
	{
		@Override
		public void run() {
			final long now = System.currentTimeMillis();
			// Measured from the end of the fade-in, not its start. Example: a non-marathon show at
			// t=0 sets the start to 1500; a hide running at t=2000 gets 500 < 1500 and reposts
			// itself 1000 ms later.
			final long millis = now - mShowStartMillis;
			L.l4("mSplashHiding", mShowStartMillis, isShowing(), millis, mMinShowingTimeMillis);
			if (mShowStartMillis == 0) {
				Assert.fail("attempt to hide splash before show, don't do that");
				return;
			}
			if (millis >= mMinShowingTimeMillis) {
				mHandler.removeCallbacks(mSplashShowing);
				// animate while not gone, else simply run tasks
				if (isShowing()) {
					// if marathon enabled then we show splash with 750ms time,
					// so hide it must be less than show
					startAnimation(AnimationType.HIDE, (mIsMarathonEnabled) ? 500 : 1500);
				} else {
					runTasksAfterHideAnimation(false);
				}
			} else {
				mHandler.postDelayed(this, mMinShowingTimeMillis - millis);
			}
		}
	};

	@Override
	public final void hideSplash(long animationDurationMillis) {
		L.l4(animationDurationMillis);
		// Only the latest hide request stays pending; an earlier delay is dropped.
		mHandler.removeCallbacks(mSplashHiding);
		mHandler.postDelayed(mSplashHiding, animationDurationMillis);
	}

	/**
	 * Posts the show animation; a pending hide stays pending and is held back until the minimum
	 * showing time has passed.
	 */
	@Override
	public final void showSplash() {
		mHandler.removeCallbacks(mSplashShowing);
		mHandler.post(mSplashShowing);
	}

	/**
	 * Removed when a show begins, so after-hide tasks queued for an earlier hide wait for the next
	 * one.
	 */
	public final Runnable mTasksAfterHideScheduler = () -> runTasksAfterHideAnimation(true);

	public final Runnable mSplashShowing = () -> {
		mHandler.removeCallbacks(mTasksAfterHideScheduler);
		final long now = System.currentTimeMillis();
		// Stores when the fade-in will finish, so the minimum showing time starts counting only
		// then.
		mShowStartMillis = now + ((mIsMarathonEnabled) ? 750 : 1500);
		startAnimation(AnimationType.SHOW, (mIsMarathonEnabled) ? 750 : 1500);
	};

	public final AtomicBoolean mIsShowing = new AtomicBoolean(false);

	@Override
	public final boolean isShowing() {
		return mSplashView.getVisibility() == View.VISIBLE || mIsShowing.get();
	}

	@Override
	public final void onAnimationEnd(AnimationType animationType) {
		L.l4(animationType);
		if (animationType == AnimationType.HIDE) {
			mSplashView.setVisibility(View.GONE);
			runTasksAfterHideAnimation(true);
		} else if (animationType == AnimationType.SHOW) {
			L.l4(mSplashListener);
			// Copied and cleared before running, so a task that adds another task leaves it for
			// the next show.
			final Runnable[] tasks = ArrayUtils.toArray(Runnable.class, mAfterShowTasks);
			mAfterShowTasks.clear();
			for (Runnable task : tasks) {
				if (task != null) {
					task.run();
				}
			}
		}
	}

	@Override
	public final void onAnimationStart(AnimationType animationType) {
		L.l4(animationType);
		if (animationType == AnimationType.SHOW) {
			mSplashView.setVisibility(View.VISIBLE);
		}
	}

	public final void runTasksAfterHideAnimation(boolean isAnimationEnd) {
		L.l4(mSplashListener, mAnimator.mIsAnimationInProgress, isAnimationEnd);
		// Unless a fade has just ended, tasks run only when no animation is in progress.
		if (isAnimationEnd || !mAnimator.mIsAnimationInProgress) {
			mHandler.removeCallbacks(mAnimationSanityCheck);
			final Runnable[] tasks = ArrayUtils.toArray(Runnable.class, mAfterHideTasks);
			mAfterHideTasks.clear();
			for (Runnable task : tasks) {
				if (task != null) {
					task.run();
				}
			}
			if (mSplashListener != null) {
				final OnSplashListener tmp = mSplashListener;
				// Cleared before the call, so the listener fires once and can set a new listener
				// without losing it.
				mSplashListener = null;
				tmp.onSplashHid();
			}
		}
	}

	public final void startAnimation(AnimationType animationType, long duration) {
		L.l4(mShowStartMillis, isShowing(), animationType, duration);
		// A running fade is cancelled first, so a hide can interrupt a show and the other way
		// round.
		if (mAnimator.mIsAnimationInProgress && mAnimator.mAnimation != null) {
			mAnimator.mAnimation.reset();
			mAnimator.mAnimation.cancel();
			mAnimator.mAnimation = null;
			mAnimator.mIsAnimationInProgress = false;
		}
		mAnimator.mAnimationType = animationType;
		final AlphaAnimation animation = (animationType == AnimationType.HIDE) ? mHideAnimation : mShowAnimation;
		animation.setDuration(duration);
		mAnimator.mAnimation = animation;

		mSplashView.startAnimation(animation);
		if (animationType == AnimationType.HIDE) {
			// Visibility is set once the hide duration has passed, so the fade can complete, unless
			// a show has started since.
			mHandler.postDelayed(() -> {
				// A show started within the hide duration changes the animation type, which keeps
				// this from hiding the view again.
				if (mAnimator.mAnimationType == AnimationType.HIDE) {
					mSplashView.setVisibility(View.GONE);
				}
			}, duration);
		} else {
			// Forces the view visible 500 ms into a fade-in, in case the start callback did not.
			mHandler.postDelayed(() -> mSplashView.setVisibility(View.VISIBLE), 500);
		}
	}
}
