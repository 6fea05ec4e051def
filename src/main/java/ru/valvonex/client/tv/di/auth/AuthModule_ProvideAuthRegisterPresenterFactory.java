/*
 * Supplies the AuthRegisterPresenter binding by asking a provider for an AuthRegisterPresenterImpl
 * and handing it to AuthModule.provideAuthRegisterPresenter. Callers either build an instance with
 * create and call get, or call the static provideAuthRegisterPresenter directly. Both routes end
 * in the same module call and null check.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthRegisterPresenterFactory implements Factory<AuthRegisterPresenter> {
  private final AuthModule module;

  private final Provider<AuthRegisterPresenterImpl> authRegisterPresenterProvider;

  public AuthModule_ProvideAuthRegisterPresenterFactory(AuthModule module,
      Provider<AuthRegisterPresenterImpl> authRegisterPresenterProvider) {
    this.module = module;
    this.authRegisterPresenterProvider = authRegisterPresenterProvider;
  }

  @Override
  public AuthRegisterPresenter get() {
    // The implementation is fetched on every get, so the factory itself keeps no presenter between
    // calls.
    return provideAuthRegisterPresenter(module, authRegisterPresenterProvider.get());
  }

  public static AuthModule_ProvideAuthRegisterPresenterFactory create(
      AuthModule module, Provider<AuthRegisterPresenterImpl> authRegisterPresenterProvider) {
    return new AuthModule_ProvideAuthRegisterPresenterFactory(module, authRegisterPresenterProvider);
  }

  public static AuthRegisterPresenter provideAuthRegisterPresenter(AuthModule module,
      AuthRegisterPresenterImpl impl) {
    AuthRegisterPresenter presenter = module.provideAuthRegisterPresenter(impl);
    // Throws if the module method returns null, so a missing binding fails at provision time
    // instead of surfacing later inside the injected class.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
