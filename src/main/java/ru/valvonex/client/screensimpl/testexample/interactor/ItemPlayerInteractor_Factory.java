/*
 * Dagger factory for ItemPlayerInteractor. get() resolves the version runner from its Provider and
 * builds a new interactor on every call.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class ItemPlayerInteractor_Factory implements Factory<ItemPlayerInteractor> {
  private final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public ItemPlayerInteractor_Factory(Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.versionRunnerProvider = versionRunnerProvider;
  }

  @Override
  public ItemPlayerInteractor get() {
    return newInstance(versionRunnerProvider.get());
  }

  public static ItemPlayerInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    return new ItemPlayerInteractor_Factory(versionRunnerProvider);
  }

  /**
   * Builds an interactor from a runner that is already resolved, with no Provider in between.
   */
  public static ItemPlayerInteractor newInstance(VersionInfoProvider.Runner versionRunner) {
    return new ItemPlayerInteractor(versionRunner);
  }
}
