/*
 * Holds a deferred callback whose meaning is picked by id. The three Object fields carry whatever
 * that branch needs, and run() casts them to the types it expects. Case 0 logs in through a
 * redirect handler, case 1 shows a location-changed message, case 2 signals app start and trims
 * the navigation stack before a follow-up runnable, case 3 logs the session and releases a waiting
 * latch, and any other id handles a dead session. A value of the wrong type for its id fails with
 * ClassCastException only when run() executes, not at construction.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.logging.L;
import ru.valvonex.models.CountryResult;
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.utils.ThreadUtils;

// Runs one of several redirect callbacks, chosen by id, on three captured values.
public final class RedirectHandlerCallbackRunnable implements Runnable {
    /**
     * Ids 0 to 3 have their own branches; every other value, negative ones included, falls through
     * to the session-died handling.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public RedirectHandlerCallbackRunnable(int id, Object first, Object second, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for id 1: the text goes into second and the country result into third, which are
     * the slots case 1 reads them from.
     */
    public RedirectHandlerCallbackRunnable(Navigator navigator, CountryResult countryResult, String text) {
        this.id = 1;
        this.first = navigator;
        this.third = countryResult;
        this.second = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                UseCaseRedirect.RedirectHandler redirectHandler = (UseCaseRedirect.RedirectHandler) this.first;
                Navigator navigator = redirectHandler.mNavigator;
                // The login completion is a RedirectNavigationRunnable with id 0, built on the
                // handler's navigator as read at the moment run() executes.
                redirectHandler.justLogin((String) this.second, (String) this.third, new RedirectNavigationRunnable(navigator, 0));
                return;
            case 1:
                Navigator navigator2 = (Navigator) this.first;
                navigator2.showLocationChanged(((CountryResult) this.third).country_name, (String) this.second);
                return;
            case 2:
                AppStatesGraph appStatesGraph = (AppStatesGraph) this.first;
                Navigator navigator3 = (Navigator) this.second;
                Runnable runnable = (Runnable) this.third;
                appStatesGraph.notifyEvent(new LifecycleEventStart());
                appStatesGraph.notifyEvent(13);
                // The stack is first cut down to the current entry, then the stack at the current
                // fragment stack index is cleared, and only after both does the follow-up runnable
                // run.
                navigator3.clearStackButCurrent();
                navigator3.clearStack(navigator3.getCurrentFragmentStackIndex());
                runnable.run();
                return;
            case 3:
                UserController loginUserController = (UserController) this.first;
                Navigator navigator4 = (Navigator) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                L.l4("uitests login verimatrix callback", loginUserController.getCurrentUserSession());
                // Navigation is only posted to the UI thread here, so the latch is released before
                // that navigation has necessarily run.
                ThreadUtils.runOnUiThread(new RedirectNavigationRunnable(navigator4, 1));
                countDownLatch.countDown();
                return;
            default:
                Activity activity = (Activity) this.first;
                Navigator navigator5 = (Navigator) this.second;
                UserController userController = (UserController) this.third;
                // Nothing is shown when the activity is finishing or when the navigator says the
                // session-died flow can't be shown.
                if (!activity.isFinishing()) {
                    if (navigator5.canShowSessionDied()) {
                        if (navigator5.isInDeviceLimit()) {
                            // The device-limit case is checked first; it runs a
                            // UseCaseCapturingOperators with id 11 on the user controller inside
                            // one navigator transaction.
                            navigator5.doInOneTransaction(new UseCaseCapturingOperators(userController, 11));
                        } else if (!(userController.getCurrentUser() instanceof VerimatrixUser)) {
                            // Users who are not VerimatrixUser get the who-is-watching screen,
                            // opened with empty init data.
                            navigator5.showWhoIsWatching(new WhoIsWatchingInitData());
                        } else {
                            // Only VerimatrixUser sessions reach this branch; their age
                            // confirmation is reset before the session-died screen opens.
                            userController.resetAgeConfirmation();
                            navigator5.showSessionDied();
                        }
                    }
                }
                return;
        }
    }
}
