/*
 * Assembles a GenrePresenterImpl from thirteen providers, covering a version runner, navigation,
 * screen results, strings, Rocket, user and subscription controllers, the catalog use case,
 * sorting, FilterUtils, a click helper, a long-tap guide controller and a Filter. The constructor
 * or create stores them without calling any, and each get() resolves all thirteen in the
 * presenter's constructor order and returns a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.tv.domain.usecase.catalog.GetCatalogUseCase;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GenrePresenterImpl_Factory implements Factory<GenrePresenterImpl> {
  /**
   * The same VersionInfoProvider.Runner type is also what GetCatalogUseCase_Factory consumes, so
   * one provider of it can feed both the presenter and its catalog use case.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * GetCatalogUseCase is the type GetCatalogUseCase_Factory builds. If that factory is passed in
   * here, every get() on this factory also creates a new catalog use case.
   */
  public final Provider<GetCatalogUseCase> mGetCatalogUseCaseProvider;

  public final Provider<SortRepository> mSortRepositoryProvider;

  /**
   * FilterUtils is imported from the filter presenter package, the same type
   * FilterPresenterImpl_Factory injects, so both presenters depend on one shared helper class.
   */
  public final Provider<FilterUtils> mFilterUtilsProvider;

  public final Provider<PagesClickHelper> mClickHelperProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  /**
   * The Filter is read once per get() call, so each presenter receives whatever filter the
   * provider returns at that moment.
   */
  public final Provider<Filter> mFilterProvider;

  /**
   * Providers are only stored; nothing is resolved until get(), so constructing this factory has
   * no side effects on the dependencies.
   */
  public GenrePresenterImpl_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<Navigator> mNavigatorProvider, Provider<ScreenResultProvider> mResultProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<GetCatalogUseCase> mGetCatalogUseCaseProvider,
      Provider<SortRepository> mSortRepositoryProvider, Provider<FilterUtils> mFilterUtilsProvider,
      Provider<PagesClickHelper> mClickHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<Filter> mFilterProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mResultProvider = mResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mGetCatalogUseCaseProvider = mGetCatalogUseCaseProvider;
    this.mSortRepositoryProvider = mSortRepositoryProvider;
    this.mFilterUtilsProvider = mFilterUtilsProvider;
    this.mClickHelperProvider = mClickHelperProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mFilterProvider = mFilterProvider;
  }

  @Override
  public GenrePresenterImpl get() {
    // Order starts with the runner, not the navigator as in FilterPresenterImpl_Factory, and must
    // match GenrePresenterImpl's constructor. The thirteen types are all distinct, so a
    // misordering fails to compile.
    return new GenrePresenterImpl(mRunnerProvider.get(), mNavigatorProvider.get(), mResultProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mGetCatalogUseCaseProvider.get(), mSortRepositoryProvider.get(), mFilterUtilsProvider.get(), mClickHelperProvider.get(), mLongTapGuideControllerProvider.get(), mFilterProvider.get());
  }

  /**
   * Static helper that passes the providers through unchanged and in the same order, so it is
   * interchangeable with the public constructor.
   */
  public static GenrePresenterImpl_Factory create(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<GetCatalogUseCase> mGetCatalogUseCaseProvider,
      Provider<SortRepository> mSortRepositoryProvider,
      Provider<FilterUtils> mFilterUtilsProvider,
      Provider<PagesClickHelper> mClickHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<Filter> mFilterProvider) {
    return new GenrePresenterImpl_Factory(mRunnerProvider, mNavigatorProvider, mResultProvider, mStringsProvider, mRocketProvider, mUserControllerProvider, mSubscriptionControllerProvider, mGetCatalogUseCaseProvider, mSortRepositoryProvider, mFilterUtilsProvider, mClickHelperProvider, mLongTapGuideControllerProvider, mFilterProvider);
  }
}
