/*
 * Runnable that runs one presenter step chosen by kind, so callers such as handleErrorInner can
 * hand it to Assert.safelyRunTask. The steps are lifecycle hooks, the open-rocket event, dropping
 * the screen streams, or delivering a screen result.
 */
package ru.valvonex.client.screens;

import androidx.core.util.Pair;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.screen.ScreenResultCallback;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;
import ru.valvonex.models.screen.initdata.PincodeInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.utils.Assert;

public final class PresenterTask implements Runnable {
    public final int kind;
    public final BaseScreenPresenter presenter;

    public PresenterTask(BaseScreenPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.prepareRocket();
                return;
            case 1:
                this.presenter.onInited();
                return;
            case 2:
                // Drops references to the screen's event and state streams; after this, the static
                // fireState gets a null observer and does nothing.
                BaseScreenPresenter presenter = this.presenter;
                presenter.mEventsDisposable = null;
                presenter.mScreenStates = null;
                presenter.mScreenEvents = null;
                return;
            case 3:
                this.presenter.onLeave();
                return;
            case 4:
                this.presenter.onReturned();
                return;
            case 5:
                this.presenter.sendOpenRocketEvent();
                return;
            case 6:
                BaseScreenPresenter presenter2 = this.presenter;
                presenter2.onEnterInternal();
                ScreenInitData screenInitData = presenter2.mInitData;
                // After entering, every screen except long-click and pincode screens must already
                // have consumed DISABLE_REQUESTS; the assertion reports any value still stored
                // under that key.
                if (!((screenInitData instanceof LongClickContentScreenInitData) || (screenInitData instanceof PincodeInitData))) {
                    ScreenResultProvider screenResultProvider = presenter2.mScreenResultProvider;
                    ScreenResultKeys screenResultKeys = ScreenResultKeys.DISABLE_REQUESTS;
                    Assert.assertTrue("Call ScreenResultProvider.consumeScreenResult(ScreenResultKeys." + screenResultKeys + ") in " + presenter2.getClass(), screenResultProvider.consumeScreenResult(screenResultKeys) == null);
                    return;
                }
                return;
            case 7:
                this.presenter.onReload();
                return;
            default:
                // Delivers the result stored under the pending key to its callback and consumes
                // it; startForResult must have set mLastCallback first, or this throws
                // NullPointerException.
                BaseScreenPresenter presenter3 = this.presenter;
                Pair lastCallback = presenter3.mLastCallback;
                ((ScreenResultCallback) lastCallback.second).onResult(presenter3.mScreenResultProvider.consumeScreenResult((ScreenResultKeys) lastCallback.first));
                return;
        }
    }
}
