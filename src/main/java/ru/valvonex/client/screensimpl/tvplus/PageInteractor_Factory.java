/*
 * Dagger factory producing TvPlusPageInteractor from a BlocksRepository and a
 * VersionInfoProvider.Runner. Each get resolves both providers and constructs a new interactor,
 * and newInstance does the same from resolved values. Its simple name matches the sport stub's
 * factory, so only the package tells the two apart.
 */
package ru.valvonex.client.screensimpl.tvplus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;

@SuppressWarnings("unchecked")
public final class PageInteractor_Factory implements Factory<TvPlusPageInteractor> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  public PageInteractor_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public TvPlusPageInteractor get() {
    // Both providers are read on every call, in the interactor constructor's parameter order.
    return newInstance(blocksRepositoryProvider.get(), runnerProvider.get());
  }

  public static PageInteractor_Factory create(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    return new PageInteractor_Factory(blocksRepositoryProvider, runnerProvider);
  }

  public static TvPlusPageInteractor newInstance(BlocksRepository blocksRepository,
      VersionInfoProvider.Runner runner) {
    return new TvPlusPageInteractor(blocksRepository, runner);
  }
}
