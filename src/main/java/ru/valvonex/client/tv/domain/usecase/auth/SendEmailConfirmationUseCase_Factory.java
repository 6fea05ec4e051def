/*
 * Produces SendEmailConfirmationUseCase objects for Dagger, each wired with a LoginRepository that
 * the stored provider resolves at the moment get is invoked, not earlier.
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
public final class SendEmailConfirmationUseCase_Factory implements Factory<SendEmailConfirmationUseCase> {
  // Only the provider is held, so building this factory triggers no repository lookup.
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public SendEmailConfirmationUseCase_Factory(
      Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public SendEmailConfirmationUseCase get() {
    // Each call creates a distinct use case; any sharing of the repository between instances comes
    // from the provider, not from this class.
    return new SendEmailConfirmationUseCase(mLoginRepositoryProvider.get());
  }
}
