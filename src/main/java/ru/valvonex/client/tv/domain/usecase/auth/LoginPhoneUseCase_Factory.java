/*
 * Supplies LoginPhoneUseCase instances, each one wired with an Auth that the stored provider
 * resolves at the moment get is called.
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
public final class LoginPhoneUseCase_Factory implements Factory<LoginPhoneUseCase> {
  // The provider itself is kept, not an Auth, so resolution is deferred to get.
  public final Provider<Auth> mAuthProvider;

  public LoginPhoneUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LoginPhoneUseCase get() {
    // Builds a new use case per call from the provider's current Auth.
    return new LoginPhoneUseCase(mAuthProvider.get());
  }
}
