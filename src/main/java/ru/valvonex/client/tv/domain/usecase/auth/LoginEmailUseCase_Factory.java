/*
 * Produces LoginEmailUseCase objects on request, pulling Auth from the provider each time get runs
 * instead of capturing one when the factory is made.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginEmailUseCase_Factory implements Factory<LoginEmailUseCase> {
  // Holds the provider without resolving it, so construction stays cheap.
  public final Provider<Auth> mAuthProvider;

  public LoginEmailUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LoginEmailUseCase get() {
    // Each call yields a distinct use case built from the Auth supplied at that call.
    return new LoginEmailUseCase(mAuthProvider.get());
  }
}
