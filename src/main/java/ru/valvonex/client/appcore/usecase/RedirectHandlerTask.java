/*
 * Runnable whose classId picks one of three behaviours over two untyped fields. Id 0 runs the
 * given runnable and then calls sendNextPageChangeToRocket on the handler. Id 1 calls justLogin
 * with a string and a RedirectNavigationRunnable with id 0, which shows the main page. Any other
 * id treats the fields as an Activity and a Navigator and starts the session-died flow.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import ru.valvonex.client.appcore.entity.Navigator;

public final class RedirectHandlerTask implements Runnable { // NOSONAR
    public final int classId;
    public final Object first;
    public final Object second;

    public RedirectHandlerTask(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        final Object torImmutable = this.first;
        final Object torObject = this.second;
        switch (classId) {
            case 0: {
                final UseCaseRedirect.RedirectHandler handler = (UseCaseRedirect.RedirectHandler) torImmutable;
                ((Runnable) torObject).run();
                handler.mRabbiRocketInteractor.sendNextPageChangeToRocket();
                break;
            }
            case 1: {
                final UseCaseRedirect.RedirectHandler handler = (UseCaseRedirect.RedirectHandler) torImmutable;
                handler.justLogin((String) torObject, new RedirectNavigationRunnable(handler.mNavigator, 0));
                break;
            }
            default: {
                // Nothing happens if the activity is finishing or canShowSessionDied is false.
                // When the device limit applies, UseCaseRedirectTransaction 13 runs in one
                // navigator transaction instead of the plain session-died screen.
                if (!((Activity) torImmutable).isFinishing()) {
                    final Navigator navigator = (Navigator) torObject;
                    if(navigator.canShowSessionDied()) {
                    if (navigator.isInDeviceLimit()) {
                        navigator.doInOneTransaction(new UseCaseRedirectTransaction(13));
                    } else {
                        navigator.showSessionDied();
                    }
                }
                }
            }
        }
    }
}
