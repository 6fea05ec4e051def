/*
 * Builds an AudioContentsInteractor from a compilation info repository, an episodes interactor and
 * a product options interactor, each reached through a provider. create() only stores the three
 * providers. Every get() resolves all three and constructs a new interactor, so no interactor is
 * shared through this factory.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CompilationInfoRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioContentsInteractor_Factory implements Factory<AudioContentsInteractor> {
  public final Provider<CompilationInfoRepository> compilationInfoRepositoryProvider;

  public final Provider<EpisodesInteractor> episodesInteractorProvider;

  public final Provider<ProductOptionsInteractor> productOptionsInteractorProvider;

  private AudioContentsInteractor_Factory(
      Provider<CompilationInfoRepository> compilationInfoRepositoryProvider,
      Provider<EpisodesInteractor> episodesInteractorProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider) {
    this.compilationInfoRepositoryProvider = compilationInfoRepositoryProvider;
    this.episodesInteractorProvider = episodesInteractorProvider;
    this.productOptionsInteractorProvider = productOptionsInteractorProvider;
  }

  @Override
  public AudioContentsInteractor get() {
    // The values are taken in the order repository, episodes, then product options. This matches
    // the interactor constructor's parameter order, and the providers are queried left to right.
    return new AudioContentsInteractor(compilationInfoRepositoryProvider.get(), episodesInteractorProvider.get(), productOptionsInteractorProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor. It stores the three providers
   * without calling them.
   */
  public static AudioContentsInteractor_Factory create(
      Provider<CompilationInfoRepository> compilationInfoRepositoryProvider,
      Provider<EpisodesInteractor> episodesInteractorProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider) {
    return new AudioContentsInteractor_Factory(compilationInfoRepositoryProvider, episodesInteractorProvider, productOptionsInteractorProvider);
  }
}
