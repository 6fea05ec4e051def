/*
 * Creates LogoutUseCase objects for Dagger, fetching an Auth from the provider on each get rather
 * than holding one.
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
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  // Holds the provider; the Auth behind it is looked up later, once per get.
  public final Provider<Auth> mAuthProvider;

  public LogoutUseCase_Factory(Provider<Auth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public LogoutUseCase get() {
    // A fresh use case is returned on every call, wrapping the Auth the provider gives then.
    return new LogoutUseCase(mAuthProvider.get());
  }
}
