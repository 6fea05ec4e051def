/*
 * Dagger Factory that assembles a SearchCatalogPresenter from 25 injected dependencies: the
 * activity, Rocket, screen-level helpers, search and page interactors, resource wrappers,
 * navigation and error handling. The constructor and create only keep the javax.inject Providers.
 * get resolves each provider and passes the results to the static newInstance, which calls the
 * presenter's constructor. The parameter lists of the constructor, create and newInstance line up
 * position by position. Adding, removing or reordering a dependency therefore means changing all
 * of them together, along with the field list and get.
 */
package ru.valvonex.client.screensimpl.search;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.search.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchCatalogScreenRocketInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchPresetsInteractor;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.IntegerResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchCatalogPresenter_Factory implements Factory<SearchCatalogPresenter> {
  /**
   * Argument 1, the Android Activity. It is asked for anew on every get, so the presenter receives
   * whatever Activity the binding currently supplies.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Argument 2, the Rocket instance handed to the presenter directly, separate from the search
   * rocket interactor at argument 18.
   */
  private final Provider<Rocket> rocketProvider;

  /**
   * Argument 3, which lands in the screenDependencies parameter of newInstance. The field and
   * parameter names differ, but the position stays fixed.
   */
  private final Provider<BaseScreenDependencies> dependenciesProvider;

  /**
   * Argument 4, the PagesInteractorFactory itself rather than anything it creates.
   */
  private final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  /**
   * Argument 5, a PageInteractor resolved independently of the factory at argument 4.
   */
  private final Provider<PageInteractor> pageInteractorProvider;

  private final Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider;

  private final Provider<SearchNavigationInteractor> searchNavigationInteractorProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Argument 10, which feeds the stringsWrapper parameter; its integer counterpart arrives later,
   * at argument 19.
   */
  private final Provider<StringResourceWrapper> stringsWrapperProvider;

  /**
   * Argument 11, which feeds the buildConfiguration parameter of newInstance.
   */
  private final Provider<AppBuildConfiguration> buildConfigurationProvider;

  private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  /**
   * Argument 13, the AbTestsManager, resolved on each get like the rest rather than cached in this
   * factory.
   */
  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<LongClickContentController> longClickContentControllerProvider;

  /**
   * Argument 15, the UserController.
   */
  private final Provider<UserController> userControllerProvider;

  /**
   * Argument 16. Despite its name, this field is a Provider of RestrictProvider, so get calls
   * restrictProvider.get() to obtain the RestrictProvider object.
   */
  private final Provider<RestrictProvider> restrictProvider;

  /**
   * Argument 17, which supplies the nested VersionInfoProvider.Runner type, not a
   * VersionInfoProvider.
   */
  private final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

  /**
   * Argument 18, the search screen's own rocket interactor, passed alongside the plain Rocket from
   * argument 2.
   */
  private final Provider<SearchCatalogScreenRocketInteractor> searchCatalogScreenRocketInteractorProvider;

  /**
   * Argument 19, the integer resource wrapper paired with the string wrapper at argument 10.
   */
  private final Provider<IntegerResourceWrapper> integerWrapperProvider;

  private final Provider<SearchPresetsInteractor> searchPresetsInteractorProvider;

  /**
   * Argument 21. Like restrictProvider, it is named after its type, and it wraps a
   * ScreenResultProvider object in a javax Provider.
   */
  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  private final Provider<PreviewInteractor> previewInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Argument 25, the last parameter in every list.
   */
  private final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Only stores the providers; none is called until get. All 25 parameter types are distinct, so
   * passing two providers in swapped positions fails to compile instead of silently miswiring the
   * presenter.
   */
  public SearchCatalogPresenter_Factory(Provider<Activity> activityProvider,
      Provider<Rocket> rocketProvider, Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider,
      Provider<SearchNavigationInteractor> searchNavigationInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<StringResourceWrapper> stringsWrapperProvider,
      Provider<AppBuildConfiguration> buildConfigurationProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<UserController> userControllerProvider, Provider<RestrictProvider> restrictProvider,
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<SearchCatalogScreenRocketInteractor> searchCatalogScreenRocketInteractorProvider,
      Provider<IntegerResourceWrapper> integerWrapperProvider,
      Provider<SearchPresetsInteractor> searchPresetsInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.activityProvider = activityProvider;
    this.rocketProvider = rocketProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.getAutoCompleteItemsInteractorProvider = getAutoCompleteItemsInteractorProvider;
    this.searchNavigationInteractorProvider = searchNavigationInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.stringsWrapperProvider = stringsWrapperProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.restrictProvider = restrictProvider;
    this.versionInfoRunnerProvider = versionInfoRunnerProvider;
    this.searchCatalogScreenRocketInteractorProvider = searchCatalogScreenRocketInteractorProvider;
    this.integerWrapperProvider = integerWrapperProvider;
    this.searchPresetsInteractorProvider = searchPresetsInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SearchCatalogPresenter get() {
    // Every call asks all 25 providers again, in this order, and builds a new presenter. Whether
    // each dependency is shared or fresh depends on that provider's own scope, not on this
    // factory.
    return newInstance(activityProvider.get(), rocketProvider.get(), dependenciesProvider.get(), pagesInteractorFactoryProvider.get(), pageInteractorProvider.get(), getAutoCompleteItemsInteractorProvider.get(), searchNavigationInteractorProvider.get(), dialogsControllerProvider.get(), permissionManagerProvider.get(), stringsWrapperProvider.get(), buildConfigurationProvider.get(), safeShowAdultContentInteractorProvider.get(), abTestsManagerProvider.get(), longClickContentControllerProvider.get(), userControllerProvider.get(), restrictProvider.get(), versionInfoRunnerProvider.get(), searchCatalogScreenRocketInteractorProvider.get(), integerWrapperProvider.get(), searchPresetsInteractorProvider.get(), screenResultProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It passes the same 25 providers in the
   * same order.
   */
  public static SearchCatalogPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<Rocket> rocketProvider, Provider<BaseScreenDependencies> dependenciesProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider,
      Provider<SearchNavigationInteractor> searchNavigationInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<StringResourceWrapper> stringsWrapperProvider,
      Provider<AppBuildConfiguration> buildConfigurationProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<UserController> userControllerProvider, Provider<RestrictProvider> restrictProvider,
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<SearchCatalogScreenRocketInteractor> searchCatalogScreenRocketInteractorProvider,
      Provider<IntegerResourceWrapper> integerWrapperProvider,
      Provider<SearchPresetsInteractor> searchPresetsInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Delegates straight to the constructor, and no provider is invoked at this point.
    return new SearchCatalogPresenter_Factory(activityProvider, rocketProvider, dependenciesProvider, pagesInteractorFactoryProvider, pageInteractorProvider, getAutoCompleteItemsInteractorProvider, searchNavigationInteractorProvider, dialogsControllerProvider, permissionManagerProvider, stringsWrapperProvider, buildConfigurationProvider, safeShowAdultContentInteractorProvider, abTestsManagerProvider, longClickContentControllerProvider, userControllerProvider, restrictProvider, versionInfoRunnerProvider, searchCatalogScreenRocketInteractorProvider, integerWrapperProvider, searchPresetsInteractorProvider, screenResultProvider, blocksCarouselStoreInteractorProvider, previewInteractorProvider, navigatorProvider, presenterErrorHandlerProvider);
  }

  /**
   * Builds the presenter from objects already in hand, with no providers involved, which lets a
   * caller supply instances directly. Parameter names drop the Provider suffix of the fields,
   * except restrictProvider and screenResultProvider, whose types themselves end in Provider. Here
   * those two are the RestrictProvider and ScreenResultProvider objects, not javax Providers.
   */
  public static SearchCatalogPresenter newInstance(Activity activity, Rocket rocket,
      BaseScreenDependencies screenDependencies, PagesInteractorFactory pagesInteractorFactory,
      PageInteractor pageInteractor,
      GetAutoCompleteItemsInteractor getAutoCompleteItemsInteractor,
      SearchNavigationInteractor searchNavigationInteractor, DialogsController dialogsController,
      PermissionManager permissionManager, StringResourceWrapper stringsWrapper,
      AppBuildConfiguration buildConfiguration,
      SafeShowAdultContentInteractor safeShowAdultContentInteractor, AbTestsManager abTestsManager,
      LongClickContentController longClickContentController, UserController userController,
      RestrictProvider restrictProvider, VersionInfoProvider.Runner versionInfoRunner,
      SearchCatalogScreenRocketInteractor searchCatalogScreenRocketInteractor,
      IntegerResourceWrapper integerWrapper, SearchPresetsInteractor searchPresetsInteractor,
      ScreenResultProvider screenResultProvider,
      BlocksCarouselStoreInteractor blocksCarouselStoreInteractor,
      PreviewInteractor previewInteractor, Navigator navigator,
      PresenterErrorHandler presenterErrorHandler) {
    // Arguments pass through unchanged and in the order received, and every call creates a new
    // SearchCatalogPresenter.
    return new SearchCatalogPresenter(activity, rocket, screenDependencies, pagesInteractorFactory, pageInteractor, getAutoCompleteItemsInteractor, searchNavigationInteractor, dialogsController, permissionManager, stringsWrapper, buildConfiguration, safeShowAdultContentInteractor, abTestsManager, longClickContentController, userController, restrictProvider, versionInfoRunner, searchCatalogScreenRocketInteractor, integerWrapper, searchPresetsInteractor, screenResultProvider, blocksCarouselStoreInteractor, previewInteractor, navigator, presenterErrorHandler);
  }
}
