/*
 * Dagger factory for NotificationsRepository: each get() builds a new NotificationsRepositoryImpl
 * and passes it through Preconditions.checkNotNull with Dagger's standard message for
 * non-@Nullable @Provides methods.
 */
package ru.valvonex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;

public final class RepositoriesModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvideNotificationsRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public NotificationsRepository get() {
    return Preconditions.checkNotNull(new NotificationsRepositoryImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
