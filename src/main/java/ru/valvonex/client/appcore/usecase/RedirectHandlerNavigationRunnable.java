/*
 * Deferred navigation for a redirect handler. Both branches first close the player and then open
 * their target screen through the handler's navigator, which is read only when run() executes.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;

// Id 0 opens the settings screen, any other id opens favourites.
public final class RedirectHandlerNavigationRunnable implements Runnable {
    public final int id;
    public final UseCaseRedirect.RedirectHandler handler;

    public RedirectHandlerNavigationRunnable(UseCaseRedirect.RedirectHandler redirectHandler, int id) {
        this.id = id;
        this.handler = redirectHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (id) {
            case 0: {
                Navigator navigator = this.handler.mNavigator;
                navigator.closePlayerFragment();
                // The profile screen is opened with a null argument first, and settings is opened
                // after it, in that order.
                navigator.showProfileScreen(null);
                navigator.showSettingsScreen();
                return;
            }
            default: {
                Navigator navigator = this.handler.mNavigator;
                navigator.closePlayerFragment();
                navigator.showFavouriteScreen();
                return;
            }
        }
    }
}
