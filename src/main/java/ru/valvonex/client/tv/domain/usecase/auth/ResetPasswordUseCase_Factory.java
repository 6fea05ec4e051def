/*
 * Supplies ResetPasswordUseCase objects, fetching a LoginRepository from the injected provider
 * inside get, so no repository is needed when the factory is constructed.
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
public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  // Stored unresolved; the repository behind it is requested once for each get call.
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public ResetPasswordUseCase_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Every call builds a new use case; whether calls share one repository depends only on what
    // the provider returns.
    return new ResetPasswordUseCase(mLoginRepositoryProvider.get());
  }
}
