/*
 * Supplies the AuthLoginPresenter binding by obtaining an AuthLoginPresenterImpl from a provider
 * and handing it to AuthModule.provideLoginPresenter. The instance built by create delegates get
 * to the static provideLoginPresenter. Because of this, the module method and its null check run
 * the same whether the graph uses the instance or the static call.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideLoginPresenterFactory implements Factory<AuthLoginPresenter> {
  private final AuthModule module;

  private final Provider<AuthLoginPresenterImpl> authLoginPresenterProvider;

  public AuthModule_ProvideLoginPresenterFactory(AuthModule module,
      Provider<AuthLoginPresenterImpl> authLoginPresenterProvider) {
    this.module = module;
    this.authLoginPresenterProvider = authLoginPresenterProvider;
  }

  @Override
  public AuthLoginPresenter get() {
    // The provider is asked each time get runs, so the factory holds no presenter of its own.
    return provideLoginPresenter(module, authLoginPresenterProvider.get());
  }

  public static AuthModule_ProvideLoginPresenterFactory create(
      AuthModule module, Provider<AuthLoginPresenterImpl> authLoginPresenterProvider) {
    return new AuthModule_ProvideLoginPresenterFactory(module, authLoginPresenterProvider);
  }

  public static AuthLoginPresenter provideLoginPresenter(AuthModule module,
      AuthLoginPresenterImpl impl) {
    AuthLoginPresenter presenter = module.provideLoginPresenter(impl);
    // Fails fast with an exception if the module method returns null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
