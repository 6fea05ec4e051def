/*
 * Builds FilterScreenPresenter instances for the dependency injector. The factory holds one
 * Provider for each constructor dependency and asks none of them for a value until get() is
 * called. Each call to get() pulls a value from every provider and constructs a new presenter
 * through newInstance. create wraps a set of providers in a factory, and newInstance lets callers
 * that already hold plain values build the presenter directly.
 */
package ru.valvonex.client.screensimpl.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.filter.interactor.ContentCountInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FilterNavigationInteractor;
import ru.valvonex.client.screensimpl.filter.interactor.FiltersRocketInteractor;
import ru.valvonex.rocket.Rocket;

public final class FilterScreenPresenter_Factory implements Factory<FilterScreenPresenter> {
  /**
   * The provider fields are listed in the same order as the presenter's constructor parameters.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider;

  private final Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider;

  private final Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider;

  private final Provider<FilterNavigationInteractor> filterNavigationInteractorProvider;

  private final Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider;

  private final Provider<ContentCountInteractor> contentCountInteractorProvider;

  private final Provider<FiltersRocketInteractor> filtersRocketInteractorProvider;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  /**
   * Holds a Provider of YearsProvider, even though the field name has no Provider suffix.
   */
  private final Provider<YearsProvider> yearsProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Only stores the providers. No dependency is resolved here.
   */
  public FilterScreenPresenter_Factory(
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider,
      Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider,
      Provider<FilterNavigationInteractor> filterNavigationInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider,
      Provider<ContentCountInteractor> contentCountInteractorProvider,
      Provider<FiltersRocketInteractor> filtersRocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<YearsProvider> yearsProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.filtersDynamicInteractorProvider = filtersDynamicInteractorProvider;
    this.loadFilterModelInteractorProvider = loadFilterModelInteractorProvider;
    this.saveFilterModelInteractorProvider = saveFilterModelInteractorProvider;
    this.filterNavigationInteractorProvider = filterNavigationInteractorProvider;
    this.applyDynamicFilterInteractorProvider = applyDynamicFilterInteractorProvider;
    this.contentCountInteractorProvider = contentCountInteractorProvider;
    this.filtersRocketInteractorProvider = filtersRocketInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.yearsProvider = yearsProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public final FilterScreenPresenter get() {
    // Calls each provider once per get() call, in constructor order, and always returns a new
    // presenter. All twelve argument types are different, so putting them in the wrong order would
    // fail to compile.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), filtersDynamicInteractorProvider.get(), loadFilterModelInteractorProvider.get(), saveFilterModelInteractorProvider.get(), filterNavigationInteractorProvider.get(), applyDynamicFilterInteractorProvider.get(), contentCountInteractorProvider.get(), filtersRocketInteractorProvider.get(), resourcesWrapperProvider.get(), yearsProvider.get(), baseScreenDependenciesProvider.get());
  }

  /**
   * A static entry point that takes the same twelve providers as the constructor and simply passes
   * them on.
   */
  public static FilterScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider,
      Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider,
      Provider<FilterNavigationInteractor> filterNavigationInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider,
      Provider<ContentCountInteractor> contentCountInteractorProvider,
      Provider<FiltersRocketInteractor> filtersRocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<YearsProvider> yearsProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new FilterScreenPresenter_Factory(rocketProvider, screenResultProvider, filtersDynamicInteractorProvider, loadFilterModelInteractorProvider, saveFilterModelInteractorProvider, filterNavigationInteractorProvider, applyDynamicFilterInteractorProvider, contentCountInteractorProvider, filtersRocketInteractorProvider, resourcesWrapperProvider, yearsProvider, baseScreenDependenciesProvider);
  }

  /**
   * Used by get(), and usable by any caller that holds ready-made instances instead of providers.
   */
  public static FilterScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider,
      FiltersDynamicInteractor filtersDynamicInteractor,
      LoadFilterModelInteractor loadFilterModelInteractor,
      SaveFilterModelInteractor saveFilterModelInteractor,
      FilterNavigationInteractor filterNavigationInteractor,
      ApplyDynamicFilterInteractor applyDynamicFilterInteractor,
      ContentCountInteractor contentCountInteractor,
      FiltersRocketInteractor filtersRocketInteractor, ResourcesWrapper resourcesWrapper,
      YearsProvider yearsProvider, BaseScreenDependencies baseScreenDependencies) {
    // Passes the arguments through in the same order, so the presenter's constructor also
    // registers its error handlers here.
    return new FilterScreenPresenter(rocket, screenResultProvider, filtersDynamicInteractor, loadFilterModelInteractor, saveFilterModelInteractor, filterNavigationInteractor, applyDynamicFilterInteractor, contentCountInteractor, filtersRocketInteractor, resourcesWrapper, yearsProvider, baseScreenDependencies);
  }
}
