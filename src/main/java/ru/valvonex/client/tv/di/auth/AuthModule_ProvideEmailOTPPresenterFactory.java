/*
 * Supplies the EmailOtpPresenter binding by getting an EmailOtpPresenterImpl from a provider and
 * passing it through AuthModule.provideEmailOTPPresenter. Instances come from create and produce
 * values through get. The static provideEmailOTPPresenter lets the same conversion run without an
 * instance, and both paths end with the same null check.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideEmailOTPPresenterFactory implements Factory<EmailOtpPresenter> {
  private final AuthModule module;

  private final Provider<EmailOtpPresenterImpl> emailOTPPresenterProvider;

  public AuthModule_ProvideEmailOTPPresenterFactory(AuthModule module,
      Provider<EmailOtpPresenterImpl> emailOTPPresenterProvider) {
    this.module = module;
    this.emailOTPPresenterProvider = emailOTPPresenterProvider;
  }

  @Override
  public EmailOtpPresenter get() {
    // A fresh request to the provider is made per call; any caching belongs to that provider.
    return provideEmailOTPPresenter(module, emailOTPPresenterProvider.get());
  }

  public static AuthModule_ProvideEmailOTPPresenterFactory create(
      AuthModule module, Provider<EmailOtpPresenterImpl> emailOTPPresenterProvider) {
    return new AuthModule_ProvideEmailOTPPresenterFactory(module, emailOTPPresenterProvider);
  }

  public static EmailOtpPresenter provideEmailOTPPresenter(AuthModule module,
      EmailOtpPresenterImpl impl) {
    EmailOtpPresenter presenter = module.provideEmailOTPPresenter(impl);
    // Rejects a null return from the module method with an exception at provision time.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
