/*
 * Runs the TV sign-in by code on top of the shared auth presenter. The screen shows a code, and
 * the presenter keeps checking it through LoginCodeCheckUseCase until it succeeds, fails or
 * expires. The current code lives in mCode. It is saved as the TV_LOGIN_CODE screen result when
 * the user leaves, and it is taken back from that result when a code is next requested, so
 * returning to the screen reuses the same code instead of fetching one. The popup analytics calls
 * share the popup id and title stored by the last impression.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code;

import android.text.TextUtils;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.constants.AuthType;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthCodePresenterImpl extends AuthCodePresenter {
    private final LoginCodeRequestUseCase mLoginCodeRequestUseCase;
    private final LoginCodeCheckUseCase mLoginCodeCheckUseCase;
    private final ScreenResultProvider mScreenResultProvider;
    final UserController mUserController;
    final StringResourceWrapper mResources;

    /**
     * The code now on screen. It is null before the first fetch and after resetCode, and null is
     * what makes requestLoginCode fetch a new one.
     */
    private String mCode;
    /**
     * Stays null until rocketPopupImpression runs. The later click and cancel events reuse this
     * value and the title through popupSection.
     */
    private String mRocketPopupId;
    private String mRocketPopupTitle;

    public AuthCodePresenterImpl(Navigator navigator, VersionInfoProvider.Runner runner,
                                 UserController userController, LoginCodeRequestUseCase loginCodeRequestUseCase,
                                 LoginCodeCheckUseCase loginCodeCheckUseCase, ScreenResultProvider screenResultProvider,
                                 Rocket rocket, AuthContext authContext, StringResourceWrapper resources) {
        mNavigator = navigator;
        mRunner = runner;
        mUserController = userController;
        mLoginCodeRequestUseCase = loginCodeRequestUseCase;
        mLoginCodeCheckUseCase = loginCodeCheckUseCase;
        mScreenResultProvider = screenResultProvider;
        mRocket = rocket;
        mAuthContext = authContext;
        mResources = resources;
    }

    @Override
    public void initialize(Void aVoid) {
        super.initialize(aVoid);

        mView.setHeaderTitle(mResources.getString(R.string.auth_login_title));
        mView.setHeaderSubtitle(mResources.getString(getAuthContextMessage(mAuthContext.authSourceAction)));

        // The label is set when version info arrives, not during initialize. A paywall version
        // gets the paywall wording.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> mView.setLoginButtonText(mResources.getString(versionInfo.paywall ? R.string.auth_method_login_paywall : R.string.auth_method_login)));
    }

    @Override
    public void dispose() {
        mLoginCodeRequestUseCase.dispose();
        mLoginCodeCheckUseCase.dispose();
    }

    @Override
    public void rocketPageImpression(final String page) {
    }

    @Override
    public void close() {
        // The code is saved before closing so that reopening the screen can restore it.
        saveCodeResult();
        mNavigator.closeCurrentFragment();
    }

    @Override
    public void showAuthLoginFragment() {
        mNavigator.showAuthLoginFragment(mAuthContext);
    }

    @Override
    public void showAuthCodeFragment() {
        saveCodeResult();
        mNavigator.showAuthCodeFragment(mAuthContext);
    }

    @Override
    public void requestLoginCode() {
        // Consuming the result also removes it. A saved code replaces the field. For example, if
        // the user returns with saved code "A1", "A1" is shown and checked again with no new
        // fetch. With no saved code and a null field, the loading state is shown and a fetch
        // starts.
        final String savedCode = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_LOGIN_CODE);
        if (savedCode != null) {
            mCode = savedCode;
        }
        if (mCode != null) {
            showCode(mCode);
        } else {
            mView.showCodeLoading();
            mLoginCodeRequestUseCase.execute(new LoginCodeRequestObserver(), null);
        }
    }

    @Override
    public void requestNewLoginCode() {
        // After the reset, mCode is null and the saved result is gone, so requestLoginCode always
        // takes the fetch branch.
        resetCode();
        requestLoginCode();
    }

    private void checkLoginCode() {
        mLoginCodeCheckUseCase.execute(new LoginCodeCheckObserver(), new LoginCodeCheckUseCase.Params(mCode));
    }

    void resetCode() {
        mCode = null;
        // The return value is discarded. The call only clears any saved code so that a later
        // requestLoginCode cannot restore the old one.
        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_LOGIN_CODE);
        // Stops any fetch or check still running for the old code before a new one begins.
        mLoginCodeRequestUseCase.dispose();
        mLoginCodeCheckUseCase.dispose();
    }

    void showCode(String code) {
        mCode = code;
        mView.showCode(mCode);
        // Each code that is shown starts its own check, whether it came from a fetch or from a
        // saved result.
        checkLoginCode();
    }

    private void saveCodeResult() {
        mScreenResultProvider.setScreenResult(ScreenResultKeys.TV_LOGIN_CODE, mCode);
    }

    final class LoginCodeRequestObserver extends DefaultObserver<String> {
        @Override
        public void onNext(String code) {
            showCode(code);
        }

        @Override
        public void onError(Throwable e) {
            showError(e, null);
        }
    }

    final class LoginCodeCheckObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean result) {
            // True means the code was confirmed. The login recorded in the auth context is the
            // user's email, or the msisdn when the email is empty.
            if (result) {
                final User user = mUserController.getCurrentUser();
                mAuthContext.login = TextUtils.isEmpty(user.email) ? user.msisdn : user.email;
                mAuthContext.authType = AuthType.CODE;
                finishSuccessAuth();
            } else {
                // A false result has no error of its own, so an empty Exception goes to the
                // generic error display.
                showError(new Exception(), null);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof ApiException) {
                final ApiException ae = (ApiException) e;
                // An expired or unknown code is cleared, and the expired state is shown instead of
                // the generic error. The next request then fetches a new code.
                if (ae.mErrorCode == RequestRetrier.MapiError.LOGIN_CODE_EXPIRED ||
                        ae.mErrorCode == RequestRetrier.MapiError.LOGIN_CODE_NOT_FOUND) {

                    resetCode();
                    mView.showCodeExpired();
                    return;
                }
            }
            showError(e, null);
        }
    }

    @Override
    public void rocketPopupImpression(String popupId, String popupTitle) {
        mRocketPopupId = popupId;
        mRocketPopupTitle = popupTitle;

        // The popup section is built from the id and title stored just above.
        mRocket.sectionImpression(popupSection(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage(), rocketSection());
    }

    @Override
    public void rocketPopupButtonClicked(String buttonId, String buttonTitle) {
        // The clicked button is reported as a primary button inside the popup section last stored
        // by an impression.
        mRocket.click(RocketUiFactory.primaryButton(buttonId, buttonTitle), rocketPage(), rocketSection(), popupSection());
    }

    @Override
    public void rocketPopupCancel() {
        mRocket.cancel(popupSection(), RocketEvent.Details.EMPTY, rocketPage(), rocketSection());
    }

    private RocketUIElement popupSection() {
        return RocketUiFactory.authRegPopup(mRocketPopupId, mRocketPopupTitle);
    }
}
