/*
 * Drives the login entry screen: it fills the header and input texts, enables the continue button
 * only for a usable login, and asks the server whether that login should register or sign in. Text
 * changes flow through onLoginChanged into mLogin and the shared AuthContext. The button click
 * passes mLogin to ValidateLoginUseCase, whose LoginObserver records the outcome in AuthContext
 * and navigates to the next screen. The paywall flag arrives asynchronously from the version
 * callback in initialize, and it changes both the hint texts and which logins are accepted.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.constants.AuthType;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.client.utils.PhoneUtils;

public final class AuthLoginPresenterImpl extends AuthLoginPresenter {

  private final ValidateLoginUseCase mValidateLoginUseCase;
  final StringResourceWrapper mResources;

  String mLogin;
  /**
   * Stays false until the version callback in initialize sets it, so phone numbers are accepted
   * before version info arrives.
   */
  boolean mIsPaywall = false;
  /**
   * Makes the input analytics event fire once per presenter instance, on the first text change
   * only.
   */
  private boolean mRocketInputSent;

  @Inject
  AuthLoginPresenterImpl(Navigator navigator,
                                VersionInfoProvider.Runner runner,
                                StringResourceWrapper resourcesWrapper,
                                ValidateLoginUseCase validateLoginUseCase,
                                AuthContext authContext,
                                Rocket rocket) {
    mNavigator = navigator;
    mRunner = runner;
    mResources = resourcesWrapper;
    mValidateLoginUseCase = validateLoginUseCase;
    mAuthContext = authContext;
    mRocket = rocket;
  }


  @Override
  public void initialize(Void param) {
    super.initialize(param);
    mView.setHeaderTitle(mResources.getString(R.string.auth_login_title));
    mView.setHeaderSubtitle(mResources.getString(getAuthContextMessage(mAuthContext.authSourceAction)));
    // Runs when version info is available, so placeholder and caption may be set later than the
    // header texts above.
    mRunner.withVersion((v, versionInfo) -> {
      mIsPaywall = versionInfo.paywall;
      mView.setFieldPlaceholder(mResources.getString(mIsPaywall
          ? R.string.auth_login_input_hint_paywall
          : R.string.auth_login_input_hint));
      mView.setFieldCaption(mResources.getString(mIsPaywall
          ? R.string.auth_login_input_caption_paywall
          : R.string.auth_login_input_caption));
    });
  }

  @Override
  public void rocketPageImpression(String authSource) {
    rocketPageImpression("auth_reg_start", authSource);
  }

  @Override
  public void onActionButtonClick(String authSource) {
    rocketPrimaryButtonClicked("continue", authSource);
    mView.showLoading();
    // Sends the last value from onLoginChanged; mLogin is still null if no text change has
    // happened yet.
    mValidateLoginUseCase.execute(new LoginObserver(), new ValidateLoginUseCase.Params(mLogin));
  }

  final class LoginObserver extends DefaultObserver<UserValidateInfo> {
    @Override
    public void onNext(UserValidateInfo userValidateInfo) {
      mAuthContext.isRegistration = userValidateInfo.action.equals("register");
      mAuthContext.authType = userValidateInfo.what.equals("phone") ? AuthType.PHONE : AuthType.EMAIL;
      // Any what other than "phone" counts as email above; an action that is neither "register"
      // nor "login" navigates nowhere and only hides the loading state.
      if (userValidateInfo.action.equals("register")) {
        mNavigator.showPolicyRegisterFragment(mAuthContext);
      } else if (userValidateInfo.action.equals("login")) {
        if (userValidateInfo.what.equals("phone")){
          mNavigator.showPhoneCodeFragment(mAuthContext);
        } else {
          mNavigator.showAuthPasswordFragment(mAuthContext);
        }
      }
      mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      showError(e, null);
      rocketError(e, mLogin);
    }
  }

  @Override
  public void onLoginChanged(String newValue) {
    if (!mRocketInputSent) {
      mRocketInputSent = true;
      rocketSectionClicked();
    }
    mLogin = newValue;
    mAuthContext.login = newValue;
    // a phone number is accepted as login only outside the paywall mode
    if (isEmailValid(mLogin)
        || (!mIsPaywall && !TextUtils.isEmpty(mLogin)
        && PhoneUtils.getCorrectPhone(mLogin) != null)){
      // Example: with mIsPaywall true, a phone-only entry fails the second branch and disables the
      // button, while an entry accepted by isEmailValid enables it in either mode.
      mView.enableButton();
    } else {
      mView.disableButton();
    }
  }

  @Override
  public void dispose() {
    mValidateLoginUseCase.dispose();
  }
}
