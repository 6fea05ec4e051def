/*
 * Hands out LoginEmailOtpUseCase instances, obtaining the required Auth from the provider inside
 * get, so nothing is resolved until a use case is requested.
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
public final class LoginEmailOtpUseCase_Factory implements Factory<LoginEmailOtpUseCase> {
  // Stored once at construction and reused by every later get call.
  public final Provider<Auth> mAuthProvider;

  public LoginEmailOtpUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LoginEmailOtpUseCase get() {
    // A new use case is built on each call around the current Auth from the provider.
    return new LoginEmailOtpUseCase(mAuthProvider.get());
  }
}
