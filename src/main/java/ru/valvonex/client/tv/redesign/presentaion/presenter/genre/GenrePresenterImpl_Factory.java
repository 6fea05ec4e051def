/*
 * Dagger factory that builds GenrePresenterImpl from eleven injected providers, one per
 * constructor argument. The providers are stored at construction. Each get() resolves all of them
 * in the constructor's parameter order and returns a new presenter, so this factory keeps no
 * instance between calls.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.genre;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SaveUserFiltersUseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class GenrePresenterImpl_Factory implements Factory<GenrePresenterImpl> {
  /**
   * Each Provider is queried only inside get(), so its dependency is resolved per presenter rather
   * than when the factory is made.
   */
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ScreenResultProvider> resultProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<SaveUserFiltersUseCase> saveUserFiltersUseCaseProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  /**
   * Supplies the starting filter, which becomes the presenter's mFilter.
   */
  private final Provider<Filter> filterProvider;

  /**
   * Supplies the initial save flag. get() unboxes it for a boolean parameter, so a null value
   * would throw NullPointerException.
   */
  private final Provider<Boolean> isNeedToSaveFilterProvider;

  public GenrePresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> resultProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<SaveUserFiltersUseCase> saveUserFiltersUseCaseProvider,
      Provider<FilterUtils> filterUtilsProvider, Provider<Filter> filterProvider,
      Provider<Boolean> isNeedToSaveFilterProvider) {
    this.runnerProvider = runnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resultProvider = resultProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.saveUserFiltersUseCaseProvider = saveUserFiltersUseCaseProvider;
    this.filterUtilsProvider = filterUtilsProvider;
    this.filterProvider = filterProvider;
    this.isNeedToSaveFilterProvider = isNeedToSaveFilterProvider;
  }

  @Override
  public GenrePresenterImpl get() {
    // Arguments are passed in the same order as the GenrePresenterImpl constructor's parameters,
    // starting with the runner and ending with the save flag.
    return new GenrePresenterImpl(runnerProvider.get(), navigatorProvider.get(), resultProvider.get(), stringResourceWrapperProvider.get(), rocketProvider.get(), userControllerProvider.get(), catalogUseCaseProvider.get(), saveUserFiltersUseCaseProvider.get(), filterUtilsProvider.get(), filterProvider.get(), isNeedToSaveFilterProvider.get());
  }
}
