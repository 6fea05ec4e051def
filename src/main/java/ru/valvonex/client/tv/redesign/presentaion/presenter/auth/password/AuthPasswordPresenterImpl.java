/*
 * Drives the password step of email sign-in: it applies password length rules from version info,
 * enables the sign-in button only for a long enough password, and signs in with the login stored
 * in AuthContext plus the typed password. It can also request a password reset for that login.
 * initialize must run first so the version callback can set mMinPasswordLength and the view's
 * rules. Sign-in and reset results come back through AuthObserver and ResetPasswordObserver, which
 * update the view and send analytics events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthPasswordPresenterImpl extends AuthPasswordPresenter {

  private final LoginEmailUseCase mLoginEmailUseCase;
  private final ResetPasswordUseCase mResetPasswordUseCase;
  final StringResourceWrapper mResources;
  /**
   * Zero until the version callback runs, so before then any password, even an empty one, enables
   * the button.
   */
  int mMinPasswordLength;

  /**
   * Null until the first onPasswordChange; it is passed as is into LoginEmailUseCase.Params.
   */
  private String mPassword;
  private boolean mRocketInputSent;

  @Inject
  AuthPasswordPresenterImpl(Navigator navigator,
                                   VersionInfoProvider.Runner runner,
                                   StringResourceWrapper resourcesWrapper,
                                   LoginEmailUseCase loginEmailUseCase,
                                   ResetPasswordUseCase resetPasswordUseCase,
                                   AuthContext authContext,
                                   Rocket rocket) {
    mNavigator = navigator;
    mRunner = runner;
    mResources = resourcesWrapper;
    mLoginEmailUseCase = loginEmailUseCase;
    mResetPasswordUseCase = resetPasswordUseCase;

    mAuthContext = authContext;
    mRocket = rocket;
  }


  @Override
  public void initialize(Void param) {
    super.initialize(param);
    mRunner.withVersion((v, versionInfo) -> {
      mMinPasswordLength = versionInfo.PasswordRules.minLength;
      mView.setMinPasswordRule(mMinPasswordLength,
          versionInfo.PasswordRules.minLengthErrorMsg);
      mView.setMaxPasswordRule(versionInfo.PasswordRules.maxLength);
    });
  }

  @Override
  public void rocketPageImpression(String authSource) {
    rocketPageImpression("auth_mail_pw", authSource);
  }

  @Override
  public void onActionButtonClick(String authSource) {
    rocketPrimaryButtonClicked("sign_in", authSource);
    mView.showLoading();
    // Reads the login from AuthContext, the field AuthLoginPresenterImpl.onLoginChanged writes,
    // rather than keeping its own copy.
    mLoginEmailUseCase.execute(new AuthObserver(),
        new LoginEmailUseCase.Params(mAuthContext.login, mPassword));
  }

  final class AuthObserver extends DefaultObserver<Boolean> {

    @Override
    public void onNext(Boolean response) {
      if (response) {
        finishSuccessAuth();
      } else {
        // A false result carries no cause, so a new plain Exception is created to reuse the same
        // error display and analytics path as onError.
        Exception exception = new Exception();
        mView.clearPasswordField();
        showError(exception, null);
        rocketError(exception, null);
      }
    }

    @Override
    public void onError(Throwable e) {
      mView.clearPasswordField();
      showError(e, null);
      rocketError(e, null);
    }
  }

  @Override
  public void onPasswordChange(String newValue) {
    if (!mRocketInputSent) {
      mRocketInputSent = true;
      rocketSectionClicked();
    }
    mPassword = newValue;
    // Example: with minLength 6, "abc12" (5 chars) disables the button and "abc123" (6) enables
    // it; no upper bound is checked here, and the max rule only goes to the view.
    if (newValue.length() >= mMinPasswordLength){
      mView.enableButton();
    } else {
      mView.disableButton();
    }
  }

  @Override
  public void resetPassword() {
    mView.showLoading();
    mResetPasswordUseCase.execute(new ResetPasswordObserver(),
        new ResetPasswordUseCase.Params(mAuthContext.login));
  }

  final class ResetPasswordObserver extends DefaultObserver<Boolean> {

    @Override
    public void onNext(Boolean response) {
      if (response) {
        String title = mResources.getString(R.string.enter_restored_password_page_title);
        // The reset success is reported as its own section impression, titled with the same
        // localized title shown in the message.
        RocketUIElement section = RocketUiFactory.authRegSection("reset_pw", title);
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY,
            rocketSection(), rocketPage());
        mView.showSuccessMessage(mAuthContext.login, title,
            mResources.getString(R.string.enter_restored_password_page_subtitle));
      } else {
        showError(new Exception(), null);
      }
      // Reached for both true and false results, so loading ends either way.
      mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      showError(e, null);
    }
  }

  @Override
  public void dispose() {
    mLoginEmailUseCase.dispose();
    mResetPasswordUseCase.dispose();
  }
}
