/*
 * Generated Dagger factory for the AuthPasswordPresenter binding. Each get fetches an
 * AuthPasswordPresenterImpl from its provider and passes it through
 * AuthModule.provideAuthPasswordPresenter. The static create and provideAuthPasswordPresenter
 * methods let component code either build this factory or apply the binding directly without
 * creating one.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthPasswordPresenterFactory implements Factory<AuthPasswordPresenter> {
  private final AuthModule module;

  private final Provider<AuthPasswordPresenterImpl> authPasswordPresenterProvider;

  public AuthModule_ProvideAuthPasswordPresenterFactory(AuthModule module,
      Provider<AuthPasswordPresenterImpl> authPasswordPresenterProvider) {
    this.module = module;
    this.authPasswordPresenterProvider = authPasswordPresenterProvider;
  }

  @Override
  public AuthPasswordPresenter get() {
    // This factory does no caching. Any reuse under PresenterScope comes from how the component
    // wraps the factory, not from this call.
    return provideAuthPasswordPresenter(module, authPasswordPresenterProvider.get());
  }

  public static AuthModule_ProvideAuthPasswordPresenterFactory create(AuthModule module,
      Provider<AuthPasswordPresenterImpl> authPasswordPresenterProvider) {
    return new AuthModule_ProvideAuthPasswordPresenterFactory(module, authPasswordPresenterProvider);
  }

  public static AuthPasswordPresenter provideAuthPasswordPresenter(AuthModule instance,
      AuthPasswordPresenterImpl authPasswordPresenter) {
    // A null returned by the module method makes this call throw a NullPointerException instead of
    // being injected into the password screen.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPasswordPresenter(authPasswordPresenter));
  }
}
