/*
 * Supplies EmailOtpUseCase instances to Dagger, resolving a LoginRepository from the stored
 * provider only when get is called, not when the factory is built.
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
public final class EmailOtpUseCase_Factory implements Factory<EmailOtpUseCase> {
  // Only the provider is stored here; no repository exists until get runs.
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public EmailOtpUseCase_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public EmailOtpUseCase get() {
    // Each call creates a separate use case, given whatever repository the provider returns for
    // that call.
    return new EmailOtpUseCase(mLoginRepositoryProvider.get());
  }
}
