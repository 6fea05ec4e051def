package ru.valvonex.client.screens;

import androidx.core.util.Pair;

import ru.valvonex.client.arch.screen.ScreenResultCallback;
import ru.valvonex.constants.ScreenResultKeys;

/**
 * Runs one presenter lifecycle step picked by caseId, so the screen's lifecycle steps
 * (ScreenInitCallable, ScreenLifecycleRunnable) can wrap each in Assert.safelyRunTask.
 */
public final class PresenterRunnable implements Runnable {
    public final BaseScreenPresenter presenter;
    public final int caseId;

    public PresenterRunnable(BaseScreenPresenter presenter, int caseId) {
        this.presenter = presenter;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                presenter.prepareRocket();
                return;
            case 1:
                presenter.onInited();
                return;
            case 2:
                // The last step of destruction: with no init data the presenter counts as
                // destroyed (checkNotDestroyed).
                presenter.mInitData = null;
                return;
            case 3:
                presenter.onLeave();
                return;
            case 4:
                presenter.onReturned();
                return;
            case 5:
                presenter.sendOpenRocketEvent();
                return;
            case 6:
                presenter.onEnterInternal();
                return;
            case 7:
                presenter.onReload();
                return;
            default: {
                // The pending result of the screen started for a result goes to its callback; the
                // provider hands each result out once.
                final Pair lastCallback = presenter.mLastCallback;
                final Object result = presenter.mScreenResultProvider.consumeScreenResult((ScreenResultKeys) lastCallback.first);
                final ScreenResultCallback callback = (ScreenResultCallback) lastCallback.second;
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }
    }
}
