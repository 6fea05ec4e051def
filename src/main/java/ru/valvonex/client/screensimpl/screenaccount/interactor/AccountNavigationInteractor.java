/*
 * Navigation interactor for the account screen. It is built from an injected Navigator and
 * registers a single input handler, so statement-popup init data opens the statement popup through
 * that navigator.
 */
package ru.valvonex.client.screensimpl.screenaccount.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.models.screen.initdata.StatementPopupInitData;

public class AccountNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public AccountNavigationInteractor(Navigator navigator) {
        super(navigator);

        // A StatementPopupInitData input is routed straight to the navigator's showStatementPopupScreen.
        registerInputHandler(StatementPopupInitData.class, mNavigator::showStatementPopupScreen);
    }
}
