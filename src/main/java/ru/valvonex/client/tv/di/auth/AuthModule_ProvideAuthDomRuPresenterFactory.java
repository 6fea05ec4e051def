/*
 * Generated Dagger factory for the AuthDomRuPresenter binding. Each get fetches an
 * AuthDomRuPresenterImpl from its provider and passes it through
 * AuthModule.provideAuthDomRuPresenter. The static create and provideAuthDomRuPresenter methods
 * let component code either build this factory or apply the binding directly without creating one.
 */
package ru.valvonex.client.tv.di.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthDomRuPresenterFactory implements Factory<AuthDomRuPresenter> {
  private final AuthModule module;

  private final Provider<AuthDomRuPresenterImpl> authDomRuPresenterProvider;

  public AuthModule_ProvideAuthDomRuPresenterFactory(AuthModule module,
      Provider<AuthDomRuPresenterImpl> authDomRuPresenterProvider) {
    this.module = module;
    this.authDomRuPresenterProvider = authDomRuPresenterProvider;
  }

  @Override
  public AuthDomRuPresenter get() {
    // This factory does no caching. Any reuse under PresenterScope comes from how the component
    // wraps the factory, not from this call.
    return provideAuthDomRuPresenter(module, authDomRuPresenterProvider.get());
  }

  public static AuthModule_ProvideAuthDomRuPresenterFactory create(AuthModule module,
      Provider<AuthDomRuPresenterImpl> authDomRuPresenterProvider) {
    return new AuthModule_ProvideAuthDomRuPresenterFactory(module, authDomRuPresenterProvider);
  }

  public static AuthDomRuPresenter provideAuthDomRuPresenter(AuthModule instance,
      AuthDomRuPresenterImpl authDomRuPresenter) {
    // A null returned by the module method makes this call throw a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDomRuPresenter(authDomRuPresenter));
  }
}
