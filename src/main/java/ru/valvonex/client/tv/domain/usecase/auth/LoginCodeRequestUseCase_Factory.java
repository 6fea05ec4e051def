/*
 * Creates LoginCodeRequestUseCase objects for Dagger, each time resolving an Auth through the
 * stored provider, so the dependency is looked up lazily when get runs.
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
public final class LoginCodeRequestUseCase_Factory implements Factory<LoginCodeRequestUseCase> {
  // Only the provider is held, never an Auth value.
  public final Provider<Auth> mAuthProvider;

  public LoginCodeRequestUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LoginCodeRequestUseCase get() {
    // Every call constructs a fresh use case; two calls can share one Auth only if the provider
    // returns the same object.
    return new LoginCodeRequestUseCase(mAuthProvider.get());
  }
}
