/*
 * Concrete registration-success presenter: it stores the navigator, runner and login it is given,
 * and when the action button is pressed it asks the navigator to pop back.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.success;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;

public final class AuthRegisterSuccessPresenterImpl extends AuthRegisterSuccessPresenter {

    /**
     * Package-private, so instances come from same-package code such as
     * AuthRegisterSuccessPresenterImpl_Factory; the assigned fields are inherited, and
     * mCurrentPage is fixed to this screen's page key.
     */
    AuthRegisterSuccessPresenterImpl(final Navigator navigator, final VersionInfoProvider.Runner runner, final String login) {
        mNavigator = navigator;
        mRunner = runner;
        mLogin = login;
        mCurrentPage = "reg_success";
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onActionButtonClick() {
        mNavigator.popupTo();
    }
}
