/*
 * Dagger factory for ProfileAvatarsInteractor, wired from a ProfileAvatarGroupRepository provider
 * and a Prefetcher provider. get pulls both dependencies from their providers on each call and
 * passes them to newInstance, so every call yields a new interactor.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.ProfileAvatarGroupRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class ProfileAvatarsInteractor_Factory implements Factory<ProfileAvatarsInteractor> {
  private final Provider<ProfileAvatarGroupRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public ProfileAvatarsInteractor_Factory(
      Provider<ProfileAvatarGroupRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Providers are resolved here rather than in the constructor, so dependencies are fetched only
   * when an interactor is requested.
   */
  @Override
  public ProfileAvatarsInteractor get() {
    return newInstance(repositoryProvider.get(), prefetcherProvider.get());
  }

  public static ProfileAvatarsInteractor_Factory create(
      Provider<ProfileAvatarGroupRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new ProfileAvatarsInteractor_Factory(repositoryProvider, prefetcherProvider);
  }

  public static ProfileAvatarsInteractor newInstance(ProfileAvatarGroupRepository repository,
      Prefetcher prefetcher) {
    return new ProfileAvatarsInteractor(repository, prefetcher);
  }
}
