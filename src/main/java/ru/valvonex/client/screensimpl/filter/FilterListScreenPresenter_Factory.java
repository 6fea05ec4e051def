/*
 * Builds FilterListScreenPresenter objects for Dagger from ten providers, one per constructor
 * argument of the presenter. The constructor and create only store the providers. Each get call
 * asks every provider for a value at that moment and hands them to newInstance, which calls the
 * presenter constructor. Nothing is cached here, so whether two presenters share a dependency
 * depends only on how each provider is scoped.
 */
package ru.valvonex.client.screensimpl.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.filter.interactor.ContentCountInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FilterNavigationInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FiltersRocketInteractor;
import ru.valvonex.rocket.Rocket;

/**
 * Implements Dagger's Factory so the presenter can be requested through the same Provider-style
 * get method as any other dependency.
 */
public final class FilterListScreenPresenter_Factory implements Factory<FilterListScreenPresenter> {
  /**
   * Each field keeps one provider for the presenter's lifetime in the graph; they are read only
   * inside get, never replaced.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider;

  private final Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider;

  private final Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider;

  private final Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider;

  private final Provider<FilterNavigationInteractor> filterNavigationInteractorProvider;

  private final Provider<ContentCountInteractor> contentCountInteractorProvider;

  private final Provider<FiltersRocketInteractor> filtersRocketInteractorProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved while the factory is
   * being built; resolution waits until get.
   */
  public FilterListScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider,
      Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider,
      Provider<FilterNavigationInteractor> filterNavigationInteractorProvider,
      Provider<ContentCountInteractor> contentCountInteractorProvider,
      Provider<FiltersRocketInteractor> filtersRocketInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.filtersDynamicInteractorProvider = filtersDynamicInteractorProvider;
    this.loadFilterModelInteractorProvider = loadFilterModelInteractorProvider;
    this.saveFilterModelInteractorProvider = saveFilterModelInteractorProvider;
    this.applyDynamicFilterInteractorProvider = applyDynamicFilterInteractorProvider;
    this.filterNavigationInteractorProvider = filterNavigationInteractorProvider;
    this.contentCountInteractorProvider = contentCountInteractorProvider;
    this.filtersRocketInteractorProvider = filtersRocketInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public final FilterListScreenPresenter get() {
    // Calls every provider's get exactly once per presenter, left to right in the presenter
    // constructor's order, so a provider that creates new objects yields a fresh one for each
    // presenter while a scoped one yields the shared instance.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), filtersDynamicInteractorProvider.get(), loadFilterModelInteractorProvider.get(), saveFilterModelInteractorProvider.get(), applyDynamicFilterInteractorProvider.get(), filterNavigationInteractorProvider.get(), contentCountInteractorProvider.get(), filtersRocketInteractorProvider.get(), baseScreenDependenciesProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, letting callers build the factory
   * without naming the constructor directly.
   */
  public static FilterListScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider,
      Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider,
      Provider<FilterNavigationInteractor> filterNavigationInteractorProvider,
      Provider<ContentCountInteractor> contentCountInteractorProvider,
      Provider<FiltersRocketInteractor> filtersRocketInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new FilterListScreenPresenter_Factory(rocketProvider, screenResultProvider, filtersDynamicInteractorProvider, loadFilterModelInteractorProvider, saveFilterModelInteractorProvider, applyDynamicFilterInteractorProvider, filterNavigationInteractorProvider, contentCountInteractorProvider, filtersRocketInteractorProvider, baseScreenDependenciesProvider);
  }

  /**
   * Builds a presenter from ready instances with no provider involved, for callers that already
   * hold every dependency; the argument order must match the presenter constructor exactly.
   */
  public static FilterListScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, FiltersDynamicInteractor filtersDynamicInteractor,
      LoadFilterModelInteractor loadFilterModelInteractor,
      SaveFilterModelInteractor saveFilterModelInteractor,
      ApplyDynamicFilterInteractor applyDynamicFilterInteractor,
      FilterNavigationInteractor filterNavigationInteractor,
      ContentCountInteractor contentCountInteractor,
      FiltersRocketInteractor filtersRocketInteractor,
      BaseScreenDependencies baseScreenDependencies) {
    return new FilterListScreenPresenter(rocket, screenResultProvider, filtersDynamicInteractor, loadFilterModelInteractor, saveFilterModelInteractor, applyDynamicFilterInteractor, filterNavigationInteractor, contentCountInteractor, filtersRocketInteractor, baseScreenDependencies);
  }
}
