/*
 * Navigator callback used in two roles. As a transaction, doAll closes the player and then opens
 * either login with the deeplink navigation context or the profile screen. As an OnNavigationReady
 * listener, onReady wraps the given invoker in a RedirectInvokerTransaction whose id is remapped
 * from classId. It runs that transaction through the handler's own mNavigator.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.factories.LoginInitDataFactory;

public final class RedirectHandlerTransaction implements NavigatorTransaction, Navigator.OnNavigationReady { // NOSONAR
    public final int classId;
    public final UseCaseRedirect.RedirectHandler handler;

    public RedirectHandlerTransaction(final UseCaseRedirect.RedirectHandler handler, int classId) {
        this.classId = classId;
        this.handler = handler;
    }

    @Override
    public void doAll(final Navigator navigator) {
        final UseCaseRedirect.RedirectHandler tor = this.handler;
        navigator.closePlayerFragment();
        // When isCurrentUserIvi is false the login screen is shown. Otherwise the profile screen
        // opens with a null argument.
        if(!tor.mUserController.isCurrentUserIvi()) {
            navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_DEEPLINK));
        } else {
            navigator.showProfileScreen(null);
        }
    }

    @Override
    public void onReady(final Navigator.NavigatorInvoker invoker) {
        final RedirectInvokerTransaction transactionFragment;
        final UseCaseRedirect.RedirectHandler tor = this.handler;
        // The id map is 0 to 1, 2 to 3, 3 to 0, and 1 or any other value to 2. For example,
        // classId 3 yields RedirectInvokerTransaction id 0. This path uses the handler's
        // mNavigator, not a navigator argument.
        switch (classId) {
            case 0: {
                transactionFragment = new RedirectInvokerTransaction(invoker, 1);
                tor.mNavigator.doInOneTransaction(transactionFragment);
                break;
            }
            case 2: {
                transactionFragment = new RedirectInvokerTransaction(invoker, 3);
                tor.mNavigator.doInOneTransaction(transactionFragment);
                break;
            }
            case 3: {
                transactionFragment = new RedirectInvokerTransaction(invoker, 0);
                tor.mNavigator.doInOneTransaction(transactionFragment);
                break;
            }
            default: {
                transactionFragment = new RedirectInvokerTransaction(invoker, 2);
                tor.mNavigator.doInOneTransaction(transactionFragment);
                break;
            }
        }
    }

}
