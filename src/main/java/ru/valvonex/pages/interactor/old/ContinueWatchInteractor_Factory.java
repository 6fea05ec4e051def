/*
 * Dependency-injection factory for ContinueWatchInteractor, with one provider each for its
 * repository, shortcut controller and prefetcher. get resolves all three and goes through
 * newInstance; create only wraps the providers.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.pages.repository.old.ContinueWatchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class ContinueWatchInteractor_Factory implements Factory<ContinueWatchInteractor> {
  private final Provider<ContinueWatchRepository> repositoryProvider;

  private final Provider<ShortcutController> shortcutControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public ContinueWatchInteractor_Factory(Provider<ContinueWatchRepository> repositoryProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public ContinueWatchInteractor get() {
    // Every call constructs a new interactor, and its constructor removes the collection shortcut,
    // so each get repeats that side effect.
    return newInstance(repositoryProvider.get(), shortcutControllerProvider.get(), prefetcherProvider.get());
  }

  public static ContinueWatchInteractor_Factory create(
      Provider<ContinueWatchRepository> repositoryProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new ContinueWatchInteractor_Factory(repositoryProvider, shortcutControllerProvider, prefetcherProvider);
  }

  public static ContinueWatchInteractor newInstance(ContinueWatchRepository repository,
      ShortcutController shortcutController, Prefetcher prefetcher) {
    // Also runs the constructor's shortcut removal; the arguments go repository, shortcut
    // controller, prefetcher.
    return new ContinueWatchInteractor(repository, shortcutController, prefetcher);
  }
}
