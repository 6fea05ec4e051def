/*
 * Injection factory that builds a TrailerVideoRepository from a user-controller provider and a
 * database provider, reading both providers only when get() is called.
 */
package ru.valvonex.client.tv.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.models.IAdvDatabase;

public final class TrailerVideoRepository_Factory implements Factory<TrailerVideoRepository> {
  private final Provider<UserController> userControllerProvider;
  private final Provider<IAdvDatabase> databaseProvider;

  public TrailerVideoRepository_Factory(Provider<UserController> userControllerProvider,
      Provider<IAdvDatabase> databaseProvider) {
    this.userControllerProvider = userControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Every call reads both providers and creates a new repository, so this factory does not hand
   * back a shared instance.
   */
  @Override
  public TrailerVideoRepository get() {
    return new TrailerVideoRepository(userControllerProvider.get(), databaseProvider.get());
  }
}
