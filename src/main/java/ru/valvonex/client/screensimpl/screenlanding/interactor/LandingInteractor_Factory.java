/*
 * Dagger factory that builds a new LandingInteractor on each get call, reading the repository from
 * its provider at that moment rather than at construction.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.screenlanding.repository.LandingRepository;

public final class LandingInteractor_Factory implements Factory<LandingInteractor> {
  private final Provider<LandingRepository> repositoryProvider;

  public LandingInteractor_Factory(Provider<LandingRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LandingInteractor get() {
    return new LandingInteractor(repositoryProvider.get());
  }
}
