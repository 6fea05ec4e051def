/*
 * Dagger Factory for GenresScreenPresenter: it keeps nineteen providers, one per constructor
 * parameter, and each get() resolves them all and passes the values positionally to the
 * constructor. Nothing is resolved when the factory is built, so dependencies are looked up for
 * each presenter created. Two types appear twice, Navigator and ScreenResultProvider, each through
 * its own provider field, so parameter order is the only thing tying a provider to its slot.
 */
package ru.valvonex.client.screensimpl.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.SortRocketInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenresScreenPresenter_Factory implements Factory<GenresScreenPresenter> {
  // First of two ScreenResultProvider providers; this one fills the presenter's first constructor
  // argument, while mScreenResultProvider fills the thirteenth.
  public final Provider<ScreenResultProvider> screenResultProvider;

  // Paired with mNavigatorProvider: both supply a Navigator, to the second and seventh constructor
  // arguments. Whether they yield the same object depends on the bindings behind them, not on this
  // class.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // The navigation, items and genre-info interactor providers fill arguments four to six, in that
  // order.
  public final Provider<GenresNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<GenresItemsInteractor> mGenresItemsInteractorProvider;

  public final Provider<GenresInfoInteractor> mGenreInfoInteractorProvider;

  // Same type as navigatorProvider; it must stay in the seventh position of get().
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SortRocketInteractor> mSortRocketInteractorProvider;

  public final Provider<SortRepository> mSortRepositoryProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  // GenresRocketInteractor goes to the twelfth argument, after the sort interactor and sort
  // repository, which come eighth and ninth.
  public final Provider<GenresRocketInteractor> mRocketInteractorProvider;

  // Same type as screenResultProvider; used for the thirteenth argument.
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<LanguagesInteractor> mLanguagesInteractorProvider;

  public final Provider<GenreBannerAuditInteractor> mBannerAuditInteractorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<FilterUtils> mFilterUtilsProvider;

  // Parameters are assigned to fields one for one, and the constructor does no checks, so a null
  // provider only surfaces when get() calls it.
  public GenresScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<GenresNavigationInteractor> mNavigationInteractorProvider,
      Provider<GenresItemsInteractor> mGenresItemsInteractorProvider,
      Provider<GenresInfoInteractor> mGenreInfoInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SortRocketInteractor> mSortRocketInteractorProvider,
      Provider<SortRepository> mSortRepositoryProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<GenresRocketInteractor> mRocketInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<LanguagesInteractor> mLanguagesInteractorProvider,
      Provider<GenreBannerAuditInteractor> mBannerAuditInteractorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<FilterUtils> mFilterUtilsProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mGenresItemsInteractorProvider = mGenresItemsInteractorProvider;
    this.mGenreInfoInteractorProvider = mGenreInfoInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSortRocketInteractorProvider = mSortRocketInteractorProvider;
    this.mSortRepositoryProvider = mSortRepositoryProvider;
    this.mStringsProvider = mStringsProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mLanguagesInteractorProvider = mLanguagesInteractorProvider;
    this.mBannerAuditInteractorProvider = mBannerAuditInteractorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mFilterUtilsProvider = mFilterUtilsProvider;
  }

  @Override
  public final GenresScreenPresenter get() {
    // Argument order must match GenresScreenPresenter's constructor exactly. navigatorProvider and
    // mNavigatorProvider share a type, as do screenResultProvider and mScreenResultProvider, so
    // swapping either pair here still compiles but hands each value to the other parameter.
    // Providers run left to right, so screenResultProvider is queried first and
    // mFilterUtilsProvider last. An exception from any provider stops construction, and no
    // presenter is returned.
    return new GenresScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mNavigationInteractorProvider.get(), mGenresItemsInteractorProvider.get(), mGenreInfoInteractorProvider.get(), mNavigatorProvider.get(), mSortRocketInteractorProvider.get(), mSortRepositoryProvider.get(), mStringsProvider.get(), mResourcesProvider.get(), mRocketInteractorProvider.get(), mScreenResultProvider.get(), mUserControllerProvider.get(), mAppBuildConfigurationProvider.get(), mLanguagesInteractorProvider.get(), mBannerAuditInteractorProvider.get(), mSubscriptionControllerProvider.get(), mFilterUtilsProvider.get());
  }
}
