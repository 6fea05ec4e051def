/*
 * Builds RegistrationUseCase instances on demand, each receiving an Auth resolved through the
 * stored provider at the time get runs.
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
public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  // Keeping the provider rather than a value defers the Auth lookup until a use case is actually
  // needed.
  public final Provider<Auth> mAuthProvider;

  public RegistrationUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Each call constructs a separate use case around the provider's Auth.
    return new RegistrationUseCase(mAuthProvider.get());
  }
}
