/*
 * Builds SearchCatalogPresenter objects for Dagger: the factory holds one javax.inject.Provider
 * for each presenter constructor argument. On each get() it resolves all of them and hands the
 * results to newInstance, which calls the presenter constructor. create is a static shorthand for
 * the constructor, so a component can wire the factory from its own providers, and newInstance
 * lets a caller that already holds resolved objects build a presenter without providers. The only
 * state is the final provider fields fixed at construction. Nothing is cached, so each get()
 * yields a distinct presenter, and whether its dependencies are shared depends on the providers
 * passed in.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchPresetsInteractor;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.rocket.Rocket;

/**
 * Because Dagger's Factory extends Provider, an instance can be passed anywhere a
 * Provider<SearchCatalogPresenter> is expected, including into another factory's constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchCatalogPresenter_Factory implements Factory<SearchCatalogPresenter> {
  // Each of the 21 fields below matches the presenter constructor parameter in the same position.
  // They are public and final, so outside code can read them but they are never reassigned after
  // construction.
  public final Provider<Rocket> rocketProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  // Same type as mUserControllerProvider, the fifteenth parameter. Because both are
  // Provider<UserController>, swapping them in a call to the constructor, create or newInstance
  // would still compile, so their positions must be kept by hand.
  public final Provider<UserController> userControllerProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  // Holding a Provider rather than the Android Context itself means no Context is fetched until
  // get() runs.
  public final Provider<Context> mContextProvider;

  public final Provider<PageInteractor> mPageInteractorProvider;

  public final Provider<GetAutoCompleteItemsInteractor> mGetAutoCompleteItemsInteractorProvider;

  public final Provider<SearchCatalogNavigationInteractor> mSearchCatalogNavigationInteractorProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<SafeShowAdultContentInteractor> mSafeShowAdultContentInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<RestrictProvider> mRestrictProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<SearchCatalogRocketInteractor> mRocketInteractorProvider;

  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  public final Provider<SearchPresetsInteractor> mSearchPresetsInteractorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  // Only stores the providers and calls none of them, so constructing the factory resolves no
  // dependency and cannot fail because of one. A null provider is accepted as is and only shows up
  // as a NullPointerException when get() dereferences it.
  public SearchCatalogPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> userControllerProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<Context> mContextProvider, Provider<PageInteractor> mPageInteractorProvider,
      Provider<GetAutoCompleteItemsInteractor> mGetAutoCompleteItemsInteractorProvider,
      Provider<SearchCatalogNavigationInteractor> mSearchCatalogNavigationInteractorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<SafeShowAdultContentInteractor> mSafeShowAdultContentInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<RestrictProvider> mRestrictProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<SearchCatalogRocketInteractor> mRocketInteractorProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<SearchPresetsInteractor> mSearchPresetsInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider) {
    // Each field takes the parameter of the same name, so a provider lands in a field by name and
    // not by type.
    this.rocketProvider = rocketProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.userControllerProvider = userControllerProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.mContextProvider = mContextProvider;
    this.mPageInteractorProvider = mPageInteractorProvider;
    this.mGetAutoCompleteItemsInteractorProvider = mGetAutoCompleteItemsInteractorProvider;
    this.mSearchCatalogNavigationInteractorProvider = mSearchCatalogNavigationInteractorProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mSafeShowAdultContentInteractorProvider = mSafeShowAdultContentInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mRestrictProvider = mRestrictProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mSearchPresetsInteractorProvider = mSearchPresetsInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
  }

  // Returns a new presenter on every call and keeps no reference to it, so the caller owns the
  // result.
  @Override
  public SearchCatalogPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If one
    // throws, the ones after it are never called and no presenter is built. Every call repeats all
    // 21 lookups: three get() calls make 63 provider calls and produce three presenters.
    return newInstance(rocketProvider.get(), baseScreenDependenciesProvider.get(), userControllerProvider.get(), pagesInteractorFactoryProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), mContextProvider.get(), mPageInteractorProvider.get(), mGetAutoCompleteItemsInteractorProvider.get(), mSearchCatalogNavigationInteractorProvider.get(), mDialogsControllerProvider.get(), mPermissionManagerProvider.get(), mAppBuildConfigurationProvider.get(), mSafeShowAdultContentInteractorProvider.get(), mUserControllerProvider.get(), mRestrictProvider.get(), mRunnerProvider.get(), mRocketInteractorProvider.get(), mResourceWrapperProvider.get(), mSearchPresetsInteractorProvider.get(), mScreenResultProvider.get());
  }

  // Static entry point equal to calling the constructor with the same 21 providers in the same
  // order. It adds no checks and no caching.
  public static SearchCatalogPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> userControllerProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<Context> mContextProvider, Provider<PageInteractor> mPageInteractorProvider,
      Provider<GetAutoCompleteItemsInteractor> mGetAutoCompleteItemsInteractorProvider,
      Provider<SearchCatalogNavigationInteractor> mSearchCatalogNavigationInteractorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<SafeShowAdultContentInteractor> mSafeShowAdultContentInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<RestrictProvider> mRestrictProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<SearchCatalogRocketInteractor> mRocketInteractorProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<SearchPresetsInteractor> mSearchPresetsInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider) {
    return new SearchCatalogPresenter_Factory(rocketProvider, baseScreenDependenciesProvider, userControllerProvider, pagesInteractorFactoryProvider, longClickContentControllerProvider, blocksCarouselStoreInteractorProvider, mContextProvider, mPageInteractorProvider, mGetAutoCompleteItemsInteractorProvider, mSearchCatalogNavigationInteractorProvider, mDialogsControllerProvider, mPermissionManagerProvider, mAppBuildConfigurationProvider, mSafeShowAdultContentInteractorProvider, mUserControllerProvider, mRestrictProvider, mRunnerProvider, mRocketInteractorProvider, mResourceWrapperProvider, mSearchPresetsInteractorProvider, mScreenResultProvider);
  }

  // Builds a presenter from objects that are already resolved, bypassing the providers. get() goes
  // through here too, so the presenter constructor call exists in one place. Arguments are passed
  // on by position, so the rule about the two UserController values applies here as well.
  public static SearchCatalogPresenter newInstance(Rocket rocket,
      BaseScreenDependencies baseScreenDependencies, UserController userController,
      PagesInteractorFactory pagesInteractorFactory,
      LongClickContentController longClickContentController,
      BlocksCarouselStoreInteractor blocksCarouselStoreInteractor, Context mContext,
      PageInteractor mPageInteractor,
      GetAutoCompleteItemsInteractor mGetAutoCompleteItemsInteractor,
      SearchCatalogNavigationInteractor mSearchCatalogNavigationInteractor,
      DialogsController mDialogsController, PermissionManager mPermissionManager,
      AppBuildConfiguration mAppBuildConfiguration,
      SafeShowAdultContentInteractor mSafeShowAdultContentInteractor,
      UserController mUserController, RestrictProvider mRestrict, VersionInfoProvider.Runner mRunner,
      SearchCatalogRocketInteractor mRocketInteractor, ResourcesWrapper mResourceWrapper,
      SearchPresetsInteractor mSearchPresetsInteractor, ScreenResultProvider mScreenResult) {
    // Any failure inside the presenter constructor propagates straight to the caller of
    // newInstance or get().
    return new SearchCatalogPresenter(rocket, baseScreenDependencies, userController, pagesInteractorFactory, longClickContentController, blocksCarouselStoreInteractor, mContext, mPageInteractor, mGetAutoCompleteItemsInteractor, mSearchCatalogNavigationInteractor, mDialogsController, mPermissionManager, mAppBuildConfiguration, mSafeShowAdultContentInteractor, mUserController, mRestrict, mRunner, mRocketInteractor, mResourceWrapper, mSearchPresetsInteractor, mScreenResult);
  }
}
