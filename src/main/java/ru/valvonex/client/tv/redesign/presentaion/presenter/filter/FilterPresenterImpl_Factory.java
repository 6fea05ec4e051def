/*
 * Dagger factory that keeps one Provider for each FilterPresenterImpl constructor argument and, on
 * every get() call, takes a value from each provider and builds a fresh presenter with them. The
 * providers are stored once in the constructor, so the scope of each argument, such as whether the
 * same Filter or Navigator comes back each time, is decided by the providers themselves and not
 * here.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.filter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class FilterPresenterImpl_Factory implements Factory<FilterPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<StringResourceWrapper> resourcesWrapperProvider;

  private final Provider<ScreenResultProvider> resultProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * The provided Integer is unboxed when it is passed to the presenter's int parameter, so a null
   * value would throw NullPointerException in get().
   */
  private final Provider<Integer> screenTypeProvider;

  private final Provider<Filter> filterProvider;

  /**
   * Only mode 2 reads the value it supplies, and the presenter accepts a null list.
   */
  private final Provider<List<FiltersListModel>> filtersListFullModeProvider;

  public FilterPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<ScreenResultProvider> resultProvider,
      Provider<UserController> userControllerProvider, Provider<FilterUtils> filterUtilsProvider,
      Provider<Rocket> rocketProvider, Provider<Integer> screenTypeProvider,
      Provider<Filter> filterProvider,
      Provider<List<FiltersListModel>> filtersListFullModeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.resultProvider = resultProvider;
    this.userControllerProvider = userControllerProvider;
    this.filterUtilsProvider = filterUtilsProvider;
    this.rocketProvider = rocketProvider;
    this.screenTypeProvider = screenTypeProvider;
    this.filterProvider = filterProvider;
    this.filtersListFullModeProvider = filtersListFullModeProvider;
  }

  @Override
  public FilterPresenterImpl get() {
    // The arguments are passed in exactly the constructor's order; the factory caches nothing, so
    // each call yields a new presenter with its own lists.
    return new FilterPresenterImpl(navigatorProvider.get(), runnerProvider.get(), resourcesWrapperProvider.get(), resultProvider.get(), userControllerProvider.get(), filterUtilsProvider.get(), rocketProvider.get(), screenTypeProvider.get(), filterProvider.get(), filtersListFullModeProvider.get());
  }
}
