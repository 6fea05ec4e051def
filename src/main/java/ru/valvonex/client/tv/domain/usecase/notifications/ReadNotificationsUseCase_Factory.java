/*
 * Produces ReadNotificationsUseCase objects by wrapping the NotificationsRepository from a single
 * provider, which is read once for every get() call. The factory itself keeps no state beyond that
 * provider.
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
public final class ReadNotificationsUseCase_Factory implements Factory<ReadNotificationsUseCase> {
  public final Provider<NotificationsRepository> mNotificationsRepositoryProvider;

  public ReadNotificationsUseCase_Factory(
      Provider<NotificationsRepository> mNotificationsRepositoryProvider) {
    this.mNotificationsRepositoryProvider = mNotificationsRepositoryProvider;
  }

  @Override
  public ReadNotificationsUseCase get() {
    // No instance is kept between calls; whether two use cases see the same repository depends
    // only on what the provider returns.
    return new ReadNotificationsUseCase(mNotificationsRepositoryProvider.get());
  }
}
