/*
 * Dagger factory that builds TabularLandingInteractor from two injected providers.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class TabularLandingInteractor_Factory implements Factory<TabularLandingInteractor> {

  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;
  private final Provider<SubscriptionRepository> repositoryProvider;

  public TabularLandingInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<SubscriptionRepository> repositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabularLandingInteractor get() {
    return new TabularLandingInteractor(versionInfoProvider.get(), repositoryProvider.get());
  }
}
