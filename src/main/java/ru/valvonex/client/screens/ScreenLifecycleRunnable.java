/*
 * Runs one screen or presenter lifecycle step chosen by caseId, so that BaseScreen can pass each
 * step through Assert.safelyRunTask. The cases cover starting the view, returning to a started
 * screen, reloading, entering, destroying the view, destroying the presenter, keeping the blurred
 * background, and leaving. Several cases call checkNotDestroyed() on the presenter before handing
 * work to a numbered PresenterRunnable.
 */
package ru.valvonex.client.screens;

import androidx.core.util.Pair;

import ru.valvonex.client.arch.screen.ScreenBackgroundBlurer;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class ScreenLifecycleRunnable implements Runnable {

    public final BaseScreen target;
    public final int caseId;

    public ScreenLifecycleRunnable(BaseScreen targetObject, int id) {
        caseId = id;
        target = targetObject;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                BaseScreen screen = target;
                screen.onStart();
                return;
            }
            case 1: {
                BaseScreen screen = target;
                Assert.assertEquals(screen.mScreenLifecycle, BaseScreen.ScreenLifecycle.STARTED);
                // Case 2 runs only after the screen is confirmed STARTED.
                Assert.safelyRunTask(new ScreenLifecycleRunnable(screen, 2));
                return;
            }
            case 2: {
                BaseScreen screen = target;
                BaseScreenPresenter presenter = screen.mPresenter;
                presenter.checkNotDestroyed();
                Pair lastCallback = presenter.mLastCallback;
                // Taken before the handler runs, so PresenterRunnable 4 runs only when nothing was
                // pending on entry, never right after a callback is handled.
                boolean noCallback = lastCallback == null;
                if (lastCallback != null) {
                    ScreenResultKeys resultKey = (ScreenResultKeys) lastCallback.first;
                    Assert.safelyRunTask(new PresenterRunnable(presenter, 8));
                    // The callback is cleared only if its key is still the same after the handler.
                    // If the handler stored a callback with a different key, that one stays
                    // pending for the next return.
                    if (resultKey == presenter.mLastCallback.first) {
                        presenter.mLastCallback = null;
                    }
                }

                if (noCallback) {
                    Assert.safelyRunTask(new PresenterRunnable(presenter, 4));
                }
                return;
            }
            case 3: {
                BaseScreen screen = target;
                BaseScreenPresenter presenter = screen.mPresenter;
                presenter.checkNotDestroyed();
                Assert.safelyRunTask(new PresenterRunnable(presenter, 7));
                return;
            }
            case 4: {
                BaseScreen screen4 = target;
                BaseScreenPresenter presenter = screen4.mPresenter;
                presenter.mShouldHandleUseCaseExceptions = true;
                ThreadUtils utils = ThreadUtils.INSTANCE;
                // mImpressionSent is set before PresenterRunnable 5 runs. A presenter that waits
                // for data skips both the flag and that task here.
                if (!presenter.isWaitForDataBeforeImpression()) {
                    presenter.mImpressionSent = true;
                    Assert.safelyRunTask(new PresenterRunnable(presenter, 5));
                }
                presenter.checkNotDestroyed();
                Assert.safelyRunTask(new PresenterRunnable(presenter, 6));
                return;
            }
            case 5: {
                BaseScreen screen = target;
                screen.onViewDestroy(screen.mLayoutBinding);
                return;
            }
            case 6: {
                BaseScreen screen = target;
                BaseScreenPresenter presenter = screen.mPresenter;
                // The presenter is flagged before teardown. Then its requests end, its event
                // streams are disposed, its states complete, and PresenterRunnable 2 is posted to
                // the UI thread 1000 ms later.
                presenter.mIsToBeDestroyed = true;
                ThreadUtils utils = ThreadUtils.INSTANCE;
                presenter.checkNotDestroyed();
                presenter.unsubscribeRequests();
                presenter.checkNotDestroyed();
                // The events container is set to null afterwards, so a second run of this case
                // fails the assertion.
                Assert.assertNotNull(presenter.mEventsDisposable);
                RxUtils.disposeSubscription(presenter.mEventsDisposable);
                presenter.mEventsDisposable = null;
                presenter.mScreenStates.completeAll();
                ThreadUtils.postOnUiThreadDelayed(1000L, new PresenterRunnable(presenter, 2));
                return;
            }
            case 7: {
                BaseScreen screen = target;
                // Needs a bound layout; its root becomes the blurred background.
                ScreenBackgroundBlurer.setBackBlur(screen.mLayoutBinding.getRoot());
                return;
            }
            // Any other id, such as 8, leaves the screen. It clears mImpressionSent so that the
            // next case 4 sends the impression again.
            default: {
                BaseScreen screen = target;
                BaseScreenPresenter presenter = screen.mPresenter;
                presenter.mShouldHandleUseCaseExceptions = false;
                presenter.mImpressionSent = false;
                ThreadUtils utils = ThreadUtils.INSTANCE;
                presenter.checkNotDestroyed();
                Assert.safelyRunTask(new PresenterRunnable(presenter, 3));
            }
        }
    }
}
