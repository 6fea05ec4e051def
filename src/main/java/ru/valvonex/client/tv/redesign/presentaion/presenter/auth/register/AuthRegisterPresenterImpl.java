/*
 * Runs the password step of email registration. On initialize it reads the minimum password length
 * from version info and passes it to the view. After that, each password edit enables or disables
 * the submit button. Submitting starts the registration use case with the login from the shared
 * auth context and the last typed password, and the inner observer turns the result into finished
 * auth or an error.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;

public final class AuthRegisterPresenterImpl extends AuthRegisterPresenter {

    private final RegistrationUseCase mRegistrationUseCase;
    private String mPassword;
    /**
     * Makes the section-click analytics event fire only on the first password edit rather than on
     * every keystroke.
     */
    private boolean mRocketInputSent;

    /**
     * Stays at zero, the int default, until the version callback started in initialize assigns it.
     */
    int mMinPasswordLength;

    /**
     * Package-private, so only code in this package, such as the generated factory, can construct
     * it.
     */
    AuthRegisterPresenterImpl(
            final Navigator navigator,
            final VersionInfoProvider.Runner runner,
            final RegistrationUseCase registrationUseCase,
            final AuthContext authContext,
            final Rocket rocket) {
        mNavigator = navigator;
        mRunner = runner;
        mRegistrationUseCase = registrationUseCase;
        mAuthContext = authContext;
        mRocket = rocket;
    }

    @Override
    public void initialize(Void parameter) {
        super.initialize(parameter);
        mRunner.withVersion((verResponse, versionInfo) -> {
            mMinPasswordLength = versionInfo.password_rules.minLength;
            mView.setMinPasswordRule(mMinPasswordLength, versionInfo.password_rules.minLengthErrorMsg);
        });
    }

    @Override
    public void rocketPageImpression(final String screenId) {
        rocketPageImpression("reg_mail_pw", screenId);
    }

    @Override
    public void onActionButtonClick(final String screenId) {
        rocketPrimaryButtonClicked("sign_up", screenId);
        mView.showLoading();
        // The password sent is the last value recorded by onPasswordChanged.
        mRegistrationUseCase.execute(new RegistrationObserver(), new RegistrationUseCase.Params(mAuthContext.login, mPassword));
    }

    @Override
    public void onPasswordChanged(final String password) {
        if (!mRocketInputSent) {
            mRocketInputSent = true;
            rocketSectionClicked();
        }
        mPassword = password;
        // Example: with a minimum of 8, abc123 (length 6) disables the button and abc12345 (length
        // 8) enables it. A length equal to the minimum counts as valid.
        if (password.length() >= mMinPasswordLength) mView.enableButton();
        else mView.disableButton();
    }

    @Override
    public void dispose() {
        // Cleanup is handed to the registration use case that the observer was passed to.
        mRegistrationUseCase.dispose();
    }

    /**
     * Maps the use case result: the emitted value is cast to boolean and true completes auth. A
     * false result and an error both go to showError with a null second argument, false using a
     * new plain Exception.
     */
    final class RegistrationObserver extends DefaultObserver {
        @Override
        public void onNext(final Object object) {
            if ((boolean) object) finishSuccessAuth();
            else {
                showError(new Exception(), null);
            }
        }

        @Override
        public void onError(final Throwable exception) {
            showError(exception, null);
        }
    }
}
