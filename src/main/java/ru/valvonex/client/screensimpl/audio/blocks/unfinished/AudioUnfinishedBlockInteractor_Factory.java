/*
 * Builds AudioUnfinishedBlockInteractor instances for Dagger from six providers. The constructor
 * is private, so the static create method is the only way to get a factory, and it stores each
 * provider in a final field. Each get call asks every provider for its value in
 * constructor-argument order and passes the results straight to a new interactor. No instance is
 * cached here, so repeated get calls yield separate interactor objects.
 */
package ru.valvonex.client.screensimpl.audio.blocks.unfinished;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnfinishedAudioNavigationInteractor;
import ru.valvonex.modelrepository.flow.SheldonRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioUnfinishedBlockInteractor_Factory implements Factory {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<AudioUnfinishedBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<SheldonRepository> sheldonRepositoryProvider;

  // Unlike the other fields, create fills this one with an AudioUnfinishedStateInteractor_Factory,
  // whose get builds a new state interactor on every call.
  public final Provider<AudioUnfinishedStateInteractor> stateInteractorProvider;

  public final Provider<UnfinishedAudioNavigationInteractor> unfinishedAudioNavigationInteractorProvider;

  private AudioUnfinishedBlockInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<AudioUnfinishedBlockRocketInteractor> rocketInteractorProvider,
      Provider<SheldonRepository> sheldonRepositoryProvider,
      Provider<AudioUnfinishedStateInteractor> stateInteractorProvider,
      Provider<UnfinishedAudioNavigationInteractor> unfinishedAudioNavigationInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.sheldonRepositoryProvider = sheldonRepositoryProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.unfinishedAudioNavigationInteractorProvider = unfinishedAudioNavigationInteractorProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates the six get calls left to right, so a provider that throws stops the
    // remaining ones from being called and no interactor is built.
    return new AudioUnfinishedBlockInteractor(navigatorProvider.get(), prefetcherProvider.get(), rocketInteractorProvider.get(), sheldonRepositoryProvider.get(), stateInteractorProvider.get(), unfinishedAudioNavigationInteractorProvider.get());
  }

  // Most parameters are raw Provider types, so a provider that yields the wrong type is only
  // caught as a ClassCastException when get passes its result to the constructor.
  public static AudioUnfinishedBlockInteractor_Factory create(Provider navigatorProvider,
      Provider prefetcherProvider,
      Provider rocketInteractorProvider,
      Provider sheldonRepositoryProvider,
      AudioUnfinishedStateInteractor_Factory stateInteractorProvider,
      Provider unfinishedAudioNavigationInteractorProvider) {
    return new AudioUnfinishedBlockInteractor_Factory(navigatorProvider, prefetcherProvider, rocketInteractorProvider, sheldonRepositoryProvider, stateInteractorProvider, unfinishedAudioNavigationInteractorProvider);
  }
}
