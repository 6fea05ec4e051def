/*
 * Gives Dagger GetNotificationsCountUseCase instances. It wraps a single NotificationsRepository
 * provider that is stored at construction and read on each get().
 */
package ru.valvonex.client.tv.domain.usecase.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.NotificationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationsCountUseCase_Factory implements Factory<GetNotificationsCountUseCase> {
  public final Provider<NotificationsRepository> mNotificationsRepositoryProvider;

  public GetNotificationsCountUseCase_Factory(
      Provider<NotificationsRepository> mNotificationsRepositoryProvider) {
    this.mNotificationsRepositoryProvider = mNotificationsRepositoryProvider;
  }

  @Override
  public GetNotificationsCountUseCase get() {
    // The repository is fetched at call time, not when the factory is made, and a new use case is
    // returned every time.
    return new GetNotificationsCountUseCase(mNotificationsRepositoryProvider.get());
  }

  /**
   * Only forwards to the constructor, giving callers a static way to build the factory.
   */
  public static GetNotificationsCountUseCase_Factory create(Provider<NotificationsRepository> mNotificationsRepositoryProvider) {
    return new GetNotificationsCountUseCase_Factory(mNotificationsRepositoryProvider);
  }
}
