/*
 * Drives the screen shown after a successful login or registration. initialize fills the view from
 * the injected AuthContext, and sendEmailConfirmation waits for version info through the runner
 * before running the use case. The inner observer then updates the subtitle, disables the link on
 * a rate limit, or offers a retry. The button click logs an analytics event and pops navigation,
 * and dispose tears down the use case.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.AuthType;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthSuccessPresenterImpl extends AuthSuccessPresenter {

    private final UserController mUserController;
    final SendEmailConfirmationUseCase mSendEmailConfirmationUseCase;
    final StringResourceWrapper mResources;

    /**
     * Package-private so instances come from the generated factory; navigator, runner, auth
     * context and analytics go into fields inherited from the base auth presenter.
     */
    AuthSuccessPresenterImpl(Navigator navigator, VersionInfoProvider.Runner runner, UserController userController,
                             SendEmailConfirmationUseCase sendEmailConfirmationUseCase, StringResourceWrapper resources,
                             AuthContext authContext, Rocket rocket) {
        mNavigator = navigator;
        mRunner = runner;
        mUserController = userController;
        mSendEmailConfirmationUseCase = sendEmailConfirmationUseCase;
        mResources = resources;
        mAuthContext = authContext;
        mRocket = rocket;
    }

    @Override
    public final void initialize(Void params) {
        super.initialize(params);

        mView.setLogin(mAuthContext.login);

        // Only an email registration needs confirmation. A phone registration or any login takes
        // the else branch, which picks the title by the registration flag and the subtitle by
        // whether the login looks like an email.
        if (mAuthContext.isRegistration && mAuthContext.authType == AuthType.EMAIL) {
            mView.setTitle(mResources.getString(R.string.auth_success_title_confirm));
            mView.setSubtitle(mResources.getString(R.string.auth_success_subtitle_confirm));
            mView.showConfirmationLink();
        } else {
            mView.setTitle(mResources.getString(mAuthContext.isRegistration
                    ? R.string.auth_success_title_reg : R.string.auth_success_title_login));
            mView.setSubtitle(mResources.getString(isEmailValid(mAuthContext.login)
                    ? R.string.auth_success_subtitle_email : R.string.auth_success_subtitle_phone));
        }

        mView.setButtonCaption(mResources.getString(getActionString()));
    }

    @Override
    public final void rocketPageImpression(String pageTitle) {
        String authData = null;
        // Maps auth type and registration flag to an analytics page name; an auth type other than
        // these three leaves it null.
        switch (mAuthContext.authType) {
            case CODE:
                authData = "code_login_success";
                break;
            case EMAIL:
                authData = mAuthContext.isRegistration ? "reg_mail_success" : "auth_mail_success";
                break;
            case PHONE:
                authData = mAuthContext.isRegistration ? "reg_phone_success" : "auth_phone_success";
                break;
        }
        rocketPageImpression(authData, pageTitle);
    }

    @Override
    public final void onActionButtonClick(String clickType) {
        // The event name follows the same branching as the caption, e.g. BUY_CONTENT gives
        // go_to_content_purchase.
        rocketPrimaryButtonClicked(getRocketBaseActionString(), clickType);
        mNavigator.popupTo();
    }

    @Override
    public final void sendEmailConfirmation() {
        mView.showLoading();
        // The request starts only once the runner supplies version info; the cast fixes the
        // lambda's target type as the success listener.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (apiRoot, params) -> mSendEmailConfirmationUseCase.execute(new SendEmailConfirmationObserver(),
                new SendEmailConfirmationUseCase.Params()));
    }

    @Override
    public final void dispose() {
        mSendEmailConfirmationUseCase.dispose();
    }

    /**
     * Each outcome hides the loading indicator shown by sendEmailConfirmation: onNext directly,
     * retryWhen before choosing a retry source, onError through showError.
     */
    final class SendEmailConfirmationObserver extends RetryObserver<Boolean> {

        @Override
        public final void onNext(Boolean result) {
            super.onNext(result);
            mView.setSubtitle(mResources.getString(R.string.auth_success_subtitle_confirm_sent));
            mView.hideLoading();
        }

        @Override
        public final ObservableSource retryWhen(Throwable throwable) {
            mView.hideLoading();
            ObservableSource retrySourceObservable = null;

            // A rate-limit error is final: the link is disabled with a limit message, and an empty
            // source is returned instead of a retry subject, so no retry prompt appears.
            if (ApiException.getErrorCode(throwable) == RequestRetrier.MapiError.TOO_MANY_REQUESTS) {
                mView.disableConfirmationLink();
                mView.setConfirmationLinkSubtitle(mResources.getString(R.string.auth_success_confirm_limit));
                retrySourceObservable = Observable.empty();
            } else {
                // Any other error shows a dialog whose retry action emits on the returned subject.
                retrySourceObservable = showErrorWithRetry(throwable);
            }

            return retrySourceObservable;
        }

        @Override
        public final void onError(Throwable e) {
            super.onError(e);
            showError(e, null);
        }
    }

    /**
     * Returns a string resource id. Subscribe-type sources depend on whether the user already has
     * an active subscription, and two other sources get dedicated captions. A missing source or
     * any other value falls back to the continue caption.
     */
    private int getActionString() {
        if (mAuthContext.authSourceAction != null) {
            if (isSubscribeAction(mAuthContext.authSourceAction)) {
                return mUserController.hasActiveSubscription() ? R.string.auth_success_button_default : R.string.auth_success_button_subscribe;
            }

            switch (mAuthContext.authSourceAction) {

                case ACTIVATE_CERTIFICATE:
                    return R.string.auth_success_button_activate_certificate;

                case BUY_CONTENT:
                    return R.string.auth_success_button_buy_content;
            }
        }

        return R.string.continue_button;
    }

    /**
     * Mirrors getActionString's branching with finish as the default, but the subscribe branch
     * ignores subscription state.
     */
    private String getRocketBaseActionString() {
        String result = "finish";

        if (mAuthContext.authSourceAction != null) {
            if (isSubscribeAction(mAuthContext.authSourceAction)) {
                result = "go_to_svod_purchase";
            } else {
                switch (mAuthContext.authSourceAction) {

                    case ACTIVATE_CERTIFICATE:
                        result = "go_to_certificate";
                        break;

                    case BUY_CONTENT:
                        result = "go_to_content_purchase";
                        break;
                }
            }
        }

        return result;
    }
}
