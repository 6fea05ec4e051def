/*
 * Supplies ValidateLoginUseCase objects for Dagger, resolving a LoginRepository through the stored
 * provider each time get is called rather than at construction.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateLoginUseCase_Factory implements Factory<ValidateLoginUseCase> {
  // The provider is held unresolved and reused for every subsequent get.
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public ValidateLoginUseCase_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public ValidateLoginUseCase get() {
    // Each call constructs a separate use case; the repository passed in is whatever the provider
    // yields on that particular call.
    return new ValidateLoginUseCase(mLoginRepositoryProvider.get());
  }
}
