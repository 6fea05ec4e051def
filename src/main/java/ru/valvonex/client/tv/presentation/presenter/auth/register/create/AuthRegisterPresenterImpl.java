/*
 * Drives email registration. onPasswordChange stores the password and toggles the action button,
 * and onActionButtonClick sends login and password to RegistrationUseCase. A true registration
 * result chains into LoginEmailUseCase with the same credentials. A true login result waits for
 * one billing status from Auth before calling mNavigator.popupTo(). Failures at either stage go to
 * showError. Each stage runs inside mRunner.withVersion, which supplies the appVersion.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.create;

import javax.inject.Inject;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.auth.model.RegistrationContainer;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;

public final class AuthRegisterPresenterImpl extends AuthRegisterPresenter {

    final RegistrationUseCase mRegistrationUseCase;
    final LoginEmailUseCase mLoginEmailUseCase;
    final Auth mAuth;
    /**
     * Holds the last value from onPasswordChange. It is read both when registering and when
     * logging in afterwards, so both stages use the same password.
     */
    String mPassword;

    @Inject
    AuthRegisterPresenterImpl(final Navigator navigator,
                              final VersionInfoProvider.Runner runner,
                              final RegistrationUseCase registrationUseCase,
                              final LoginEmailUseCase loginEmailUseCase,
                              final Auth auth,
                              final String login) {
        mNavigator = navigator;
        mRunner = runner;
        mRegistrationUseCase = registrationUseCase;
        mLoginEmailUseCase = loginEmailUseCase;
        mAuth = auth;
        mLogin = login;
        mCurrentPage = "reg_mail";
    }

    @Override
    public final void onActionButtonClick() {
        mView.showLoading();
        mRunner.withVersion((appVersion, deviceInfo) -> {
            final String login = mLogin;
            final String password = mPassword;
            // The confirmation is copied from the same field, so the two always match; mSubscribe
            // and mWithTrial are both sent as false.
            final String passwordConfirmation = mPassword;
            final RegistrationContainer registrationContainer = new RegistrationContainer();
            registrationContainer.mLogin = login;
            registrationContainer.mPassword = password;
            registrationContainer.mSubscribe = false;
            registrationContainer.mPasswordConfirmation = passwordConfirmation;
            registrationContainer.mWithTrial = false;
            mRegistrationUseCase.execute(new RegistrationObserver(),
                    new RegistrationUseCase.Params(appVersion, registrationContainer));
        });
    }

    @Override
    public final void onPasswordChange(final String password) {
        mPassword = password;
        // Six characters is the minimum: "abc12" (5) disables the button, and "abc123" (6) enables
        // it.
        if (mPassword.length() >= 6) {
            mView.enableButton();
        } else {
            mView.disableButton();
        }
    }

    @Override
    public final void dispose() {
        mRegistrationUseCase.dispose();
        mLoginEmailUseCase.dispose();
    }

    /**
     * Casts the untyped registration result to Boolean. A false result is handled like an error:
     * an error event is sent and a generic Exception is shown.
     */
    final class RegistrationObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object o) {
            final Boolean entity = (Boolean) o;
            if (entity) {
                // mLogin and mPassword are read again at this point rather than captured at click
                // time.
                final AuthorizationContainer authorizationParams =
                        AuthorizationContainer.createLoginPassword(mLogin, mPassword);
                mRunner.withVersion((appVersion, deviceInfo) -> {
                    sendGrootEvent("email_reg_success");
                    mLoginEmailUseCase.execute(new AuthObserver(),
                            LoginEmailUseCase.Params.create(appVersion, authorizationParams));
                });
            } else {
                sendGrootEvent("email_reg_error");
                showError(new Exception());
            }
        }

        @Override
        public final void onError(final Throwable e) {
            sendGrootEvent("email_reg_error");
            showError(e);
        }
    }

    /**
     * Handles the login result: true continues, while false or an error shows an error, with no
     * sendGrootEvent call at this stage.
     */
    final class AuthObserver extends DefaultObserver {

        @Override
        public final void onNext(final Object o) {
            final Boolean entity = (Boolean) o;
            if (entity) {
                mRunner.withVersion((appVersion, deviceInfo) -> {
                    // The subscription is made before invalidateUser$1385ff is called. take(1L)
                    // lets only the first emitted billing status trigger popupTo, and the
                    // subscription then ends.
                    mAuth.onUserBillingStatusUpdated()
                            .take(1L)
                            .subscribe(userBillingStatus ->
                                    mNavigator.popupTo());
                    mAuth.invalidateUser$1385ff();
                });

            } else {
                showError(new Exception());
            }
        }

        @Override
        public final void onError(final Throwable e) {
            showError(e);
        }
    }
}
