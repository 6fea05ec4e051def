/*
 * Builds LoginCodeCheckUseCase objects on demand, pulling an Auth from the injected provider at
 * each get call rather than at construction.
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
public final class LoginCodeCheckUseCase_Factory implements Factory<LoginCodeCheckUseCase> {
  // The provider is kept unresolved, so creating this factory does not yet require an Auth.
  public final Provider<Auth> mAuthProvider;

  public LoginCodeCheckUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LoginCodeCheckUseCase get() {
    // Each call creates a new use case around the Auth the provider yields at that moment.
    return new LoginCodeCheckUseCase(mAuthProvider.get());
  }
}
