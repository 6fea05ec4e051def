/*
 * Generated Dagger factory for the AuthCodePresenter binding declared by
 * AuthModule.provideAuthMethodPresenter. Each get fetches an AuthCodePresenterImpl from its
 * provider and passes it through that module method. The static create and
 * provideAuthMethodPresenter methods let component code either build this factory or apply the
 * binding directly without creating one.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthMethodPresenterFactory implements Factory<AuthCodePresenter> {
  private final AuthModule module;

  private final Provider<AuthCodePresenterImpl> authMethodPresenterProvider;

  public AuthModule_ProvideAuthMethodPresenterFactory(AuthModule module,
      Provider<AuthCodePresenterImpl> authMethodPresenterProvider) {
    this.module = module;
    this.authMethodPresenterProvider = authMethodPresenterProvider;
  }

  @Override
  public AuthCodePresenter get() {
    // This factory does no caching. Any reuse under PresenterScope comes from how the component
    // wraps the factory, not from this call.
    return provideAuthMethodPresenter(module, authMethodPresenterProvider.get());
  }

  public static AuthModule_ProvideAuthMethodPresenterFactory create(AuthModule module,
      Provider<AuthCodePresenterImpl> authMethodPresenterProvider) {
    return new AuthModule_ProvideAuthMethodPresenterFactory(module, authMethodPresenterProvider);
  }

  public static AuthCodePresenter provideAuthMethodPresenter(AuthModule instance,
      AuthCodePresenterImpl authMethodPresenter) {
    // A null returned by the module method makes this call throw a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthMethodPresenter(authMethodPresenter));
  }
}
