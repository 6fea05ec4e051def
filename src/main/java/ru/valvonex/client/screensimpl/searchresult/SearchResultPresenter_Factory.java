/*
 * Dagger factory that builds a SearchResultPresenter from fourteen providers. The providers are
 * stored at construction and read only in get(). Every get() call therefore asks each provider
 * again and creates a new presenter; whether the dependencies themselves are shared depends on the
 * providers' scopes. Arguments are passed in the presenter constructor's order, which is not the
 * order the presenter hands them to its superclass.
 */
package ru.valvonex.client.screensimpl.searchresult;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.SearchRocketInteractor;
import ru.valvonex.client.screensimpl.searchresult.interactor.PersonsSearchResultInteractor;
import ru.valvonex.client.screensimpl.searchresult.interactor.VideosSearchResultInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.PreferencesManager;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  /**
   * Every provider field is final and is set once in the constructor.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<SearchNavigationInteractor> navigationInteractorProvider;

  private final Provider<VideosSearchResultInteractor> videosSearchResultInteractorProvider;

  private final Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider;

  private final Provider<PersonsSearchResultInteractor> personsSearchResultInteractorProvider;

  private final Provider<SearchRocketInteractor> searchRocketInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  private final Provider<DrawableResourceWrapper> drawableResourceWrapperProvider;

  /**
   * Supplies the AppBuildConfiguration, which is passed as the presenter's thirteenth constructor
   * argument.
   */
  private final Provider<AppBuildConfiguration> adultAvailabilityCheckerAndAppBuildConfigurationProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public SearchResultPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SearchNavigationInteractor> navigationInteractorProvider,
      Provider<VideosSearchResultInteractor> videosSearchResultInteractorProvider,
      Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider,
      Provider<PersonsSearchResultInteractor> personsSearchResultInteractorProvider,
      Provider<SearchRocketInteractor> searchRocketInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<DrawableResourceWrapper> drawableResourceWrapperProvider,
      Provider<AppBuildConfiguration> adultAvailabilityCheckerAndAppBuildConfigurationProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.videosSearchResultInteractorProvider = videosSearchResultInteractorProvider;
    this.getAutoCompleteItemsInteractorProvider = getAutoCompleteItemsInteractorProvider;
    this.personsSearchResultInteractorProvider = personsSearchResultInteractorProvider;
    this.searchRocketInteractorProvider = searchRocketInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
    this.drawableResourceWrapperProvider = drawableResourceWrapperProvider;
    this.adultAvailabilityCheckerAndAppBuildConfigurationProvider =
        adultAvailabilityCheckerAndAppBuildConfigurationProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Each dependency is resolved into a local in constructor-parameter order, and all of them are
    // then passed to the presenter in that same order.
    Rocket rocket = rocketProvider.get();
    ScreenResultProvider screenResult = screenResultProvider.get();
    SearchNavigationInteractor navigationInteractor = navigationInteractorProvider.get();
    VideosSearchResultInteractor videosSearchResultInteractor = videosSearchResultInteractorProvider.get();
    GetAutoCompleteItemsInteractor getAutoCompleteItemsInteractor = getAutoCompleteItemsInteractorProvider.get();
    PersonsSearchResultInteractor personsSearchResultInteractor = personsSearchResultInteractorProvider.get();
    SearchRocketInteractor searchRocketInteractor = searchRocketInteractorProvider.get();
    PreferencesManager preferencesManager = preferencesManagerProvider.get();
    DialogsController dialogsController = dialogsControllerProvider.get();
    PermissionManager permissionManager = permissionManagerProvider.get();
    SafeShowAdultContentInteractor safeShowAdultContentInteractor = safeShowAdultContentInteractorProvider.get();
    DrawableResourceWrapper drawableResourceWrapper = drawableResourceWrapperProvider.get();
    AppBuildConfiguration appBuildConfiguration = adultAvailabilityCheckerAndAppBuildConfigurationProvider.get();
    BaseScreenDependencies baseScreenDependencies = baseScreenDependenciesProvider.get();
    adultAvailabilityCheckerAndAppBuildConfigurationProvider.get();
    // Returns a new instance on every call; the factory keeps no reference to it.
    return new SearchResultPresenter(
        rocket,
        screenResult,
        navigationInteractor,
        videosSearchResultInteractor,
        getAutoCompleteItemsInteractor,
        personsSearchResultInteractor,
        searchRocketInteractor,
        preferencesManager,
        dialogsController,
        permissionManager,
        safeShowAdultContentInteractor,
        drawableResourceWrapper,
        appBuildConfiguration,
        baseScreenDependencies);
  }
}
