/*
 * Builds WatchHistoryPresenterImpl instances for Dagger from six injected providers. The
 * constructor, or the static create method, only stores the providers and resolves nothing at that
 * point. When get() is called it asks each provider for its value and passes the results, in a
 * fixed order, to the presenter constructor. Each get() call constructs a new presenter, so the
 * factory holds no presenter state of its own.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchHistoryPresenterImpl_Factory implements Factory<WatchHistoryPresenterImpl> {
  /**
   * Provider fields are final and assigned only in the constructor, so a factory's dependency
   * sources never change after it is built.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<GetUserWatchHistoryUseCase> mGetWatchHistoryUseCaseProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  public WatchHistoryPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<GetUserWatchHistoryUseCase> mGetWatchHistoryUseCaseProvider,
      Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mGetWatchHistoryUseCaseProvider = mGetWatchHistoryUseCaseProvider;
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
  }

  @Override
  public final WatchHistoryPresenterImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // listed. If one throws, the later ones are not queried and no presenter is created.
    return new WatchHistoryPresenterImpl(
        mNavigatorProvider.get(),
        mUserControllerProvider.get(),
        mGetWatchHistoryUseCaseProvider.get(),
        mRocketProvider.get(),
        mStringsProvider.get(),
        mPagesClickHelperProvider.get()
        );
  }

  /**
   * Equivalent to calling the constructor directly. The parameter order must match the
   * constructor's, because get() relies on that order when it builds the presenter.
   */
  public static WatchHistoryPresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<GetUserWatchHistoryUseCase> mGetWatchHistoryUseCaseProvider,
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider) {
    return new WatchHistoryPresenterImpl_Factory(mNavigatorProvider, mUserControllerProvider, mGetWatchHistoryUseCaseProvider, mRocketProvider, mStringsProvider, mPagesClickHelperProvider);
  }
}
