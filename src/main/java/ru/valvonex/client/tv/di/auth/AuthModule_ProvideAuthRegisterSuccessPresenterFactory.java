/*
 * Supplies the AuthSuccessPresenter binding by fetching an AuthSuccessPresenterImpl from a
 * provider and passing it through AuthModule.provideAuthRegisterSuccessPresenter. The factory only
 * holds the module and the provider. Every get runs the same static helper that external callers
 * can use directly, so the module method and the null check are applied identically on both paths.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthRegisterSuccessPresenterFactory implements Factory<AuthSuccessPresenter> {
  private final AuthModule module;

  private final Provider<AuthSuccessPresenterImpl> authRegisterSuccessPresenterProvider;

  public AuthModule_ProvideAuthRegisterSuccessPresenterFactory(AuthModule module,
      Provider<AuthSuccessPresenterImpl> authRegisterSuccessPresenterProvider) {
    this.module = module;
    this.authRegisterSuccessPresenterProvider = authRegisterSuccessPresenterProvider;
  }

  @Override
  public AuthSuccessPresenter get() {
    // The provider is queried first, and its result is the only argument the module method
    // receives besides the module itself.
    return provideAuthRegisterSuccessPresenter(
        module, authRegisterSuccessPresenterProvider.get());
  }

  public static AuthModule_ProvideAuthRegisterSuccessPresenterFactory create(
      AuthModule module,
      Provider<AuthSuccessPresenterImpl> authRegisterSuccessPresenterProvider) {
    return new AuthModule_ProvideAuthRegisterSuccessPresenterFactory(
        module, authRegisterSuccessPresenterProvider);
  }

  public static AuthSuccessPresenter provideAuthRegisterSuccessPresenter(AuthModule module,
      AuthSuccessPresenterImpl impl) {
    AuthSuccessPresenter presenter = module.provideAuthRegisterSuccessPresenter(impl);
    // A null from the module method stops provision here with an exception instead of injecting
    // null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
