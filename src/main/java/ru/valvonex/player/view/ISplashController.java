package ru.valvonex.player.view;

/**
 * Splash view contract. SplashController implements it with show and hide animations.
 */
public interface ISplashController {

	/**
	 * Run task after the splash is hidden
	 * @param task task
	 */
	void addAfterHideSplashTask(Runnable task);

	/**
	 * Run task after the splash is shown
	 * @param task task
	 */
	void addAfterShowSplashTask(Runnable task);

	/**
	 * Hide splash after delay
	 * @param animationDurationMillis delay
	 */
	void hideSplash(long animationDurationMillis);

	/**
	 * Starts the show animation.
	 */
	void showSplash();

	boolean isShowing();
}
