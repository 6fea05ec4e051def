/*
 * Supplies StubTrailerBlockInteractor instances to Dagger. create stores five dependency
 * providers, and each get call asks every provider for a value and passes the five results to the
 * interactor's constructor. The factory holds no state beyond those final provider references, so
 * one factory can serve many get calls, each building a fresh interactor. Providers are consulted
 * only inside get, not when the factory is made, so dependency lookup waits until an interactor is
 * actually needed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.pages.interactor.TrailerDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubTrailerBlockInteractor_Factory implements Factory<StubTrailerBlockInteractor> {
  public final Provider<TrailerDataInteractor> dataInteractorProvider;

  public final Provider<TrailerStateInteractor> stateInteractorProvider;

  public final Provider<TrailersNavigationInteractor> navigationInteractorProvider;

  public final Provider<TrailerRocketInteractor> rocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  private StubTrailerBlockInteractor_Factory(
      Provider<TrailerDataInteractor> dataInteractorProvider,
      Provider<TrailerStateInteractor> stateInteractorProvider,
      Provider<TrailersNavigationInteractor> navigationInteractorProvider,
      Provider<TrailerRocketInteractor> rocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.dataInteractorProvider = dataInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public StubTrailerBlockInteractor get() {
    // Arguments follow the constructor's parameter order: the data, state, navigation and rocket
    // interactors, then the content params holder. The providers are called left to right, so a
    // provider that throws stops construction before the later ones run.
    return new StubTrailerBlockInteractor(dataInteractorProvider.get(), stateInteractorProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }

  public static StubTrailerBlockInteractor_Factory create(
      Provider<TrailerDataInteractor> dataInteractorProvider,
      Provider<TrailerStateInteractor> stateInteractorProvider,
      Provider<TrailersNavigationInteractor> navigationInteractorProvider,
      Provider<TrailerRocketInteractor> rocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    return new StubTrailerBlockInteractor_Factory(dataInteractorProvider, stateInteractorProvider, navigationInteractorProvider, rocketInteractorProvider, contentParamsHolderProvider);
  }
}
