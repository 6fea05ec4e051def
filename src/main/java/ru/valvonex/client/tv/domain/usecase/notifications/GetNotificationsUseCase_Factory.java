/*
 * Builds a GetNotificationsUseCase around whatever NotificationsRepository the single held
 * provider returns. This factory is made through its public constructor, as it has no static
 * create helper.
 */
package ru.valvonex.client.tv.domain.usecase.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.NotificationsRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  public final Provider<NotificationsRepository> mRepositoryProvider;

  public GetNotificationsUseCase_Factory(
      Provider<NotificationsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Each call constructs a fresh use case and queries the provider again, so whether the
    // repository is shared between use cases depends on that provider alone.
    return new GetNotificationsUseCase(mRepositoryProvider.get());
  }
}
