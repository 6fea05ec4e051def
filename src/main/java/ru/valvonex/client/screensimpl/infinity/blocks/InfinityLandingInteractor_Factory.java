/*
 * Supplies InfinityLandingInteractor objects to Dagger, combining a page interactor, a landing
 * repository and two Infinity-screen interactors for navigation and Rocket. The four providers are
 * kept in final fields and queried in constructor order each time get() runs, so one factory can
 * produce many interactors.
 */
package ru.valvonex.client.screensimpl.infinity.blocks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.pages.interactor.PageInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityLandingInteractor_Factory implements Factory {
  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<LandingRepository> repositoryProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  /**
   * Supplies the InfinityScreenRocketInteractor dependency. The same type is also consumed by the
   * collection and promo interactor factories.
   */
  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  public InfinityLandingInteractor_Factory(Provider<PageInteractor> pageInteractorProvider,
      Provider<LandingRepository> repositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider) {
    this.pageInteractorProvider = pageInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  /**
   * Fetches the page, repository, navigation and rocket dependencies in that order and passes them
   * by position to a new InfinityLandingInteractor.
   */
  @Override
  public final Object get() {
    return new InfinityLandingInteractor(pageInteractorProvider.get(), repositoryProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get());
  }
}
