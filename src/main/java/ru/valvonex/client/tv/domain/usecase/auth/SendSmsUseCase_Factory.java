/*
 * Creates SendSmsUseCase instances on request, pulling a LoginRepository from the provider inside
 * get instead of capturing one when the factory is made.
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
public final class SendSmsUseCase_Factory implements Factory<SendSmsUseCase> {
  // Kept as a provider so the repository is resolved lazily, once per get call.
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public SendSmsUseCase_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public SendSmsUseCase get() {
    // A new use case is returned on every call, built around the repository the provider supplies
    // then.
    return new SendSmsUseCase(mLoginRepositoryProvider.get());
  }
}
