/*
 * Builds CatalogFilterScreenPresenter objects for Dagger's Factory interface from twelve injected
 * providers. The constructor only stores the providers. It does not ask any of them for a value.
 * That happens in get(), which requests one value from each provider and passes the results by
 * position to the presenter constructor. Nothing is cached here, so each get() call makes a new
 * presenter. Whether two presenters share a dependency depends only on what the supplied providers
 * return.
 */
package ru.valvonex.client.screensimpl.catalogfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogFilterScreenPresenter_Factory implements Factory<CatalogFilterScreenPresenter> {
  /**
   * Each field holds a provider rather than a value, so every get() call resolves its dependencies
   * again. All twelve fields are set once in the constructor and never reassigned.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<CatalogFilterNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<FiltersDynamicInteractor> mFiltersDynamicInteractorProvider;

  public final Provider<LoadFilterModelInteractor> mLoadFilterModelInteractorProvider;

  public final Provider<SaveFilterModelInteractor> mSaveFilterModelInteractorProvider;

  public final Provider<ApplyDynamicFilterInteractor> mApplyDynamicFilterInteractorProvider;

  public final Provider<CatalogFiltersRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mResourcesWrapperProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * The twelve parameter types all differ, so assigning a provider to the wrong field fails to
   * compile instead of silently misrouting a dependency.
   */
  public CatalogFilterScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<CatalogFilterNavigationInteractor> mNavigationInteractorProvider,
      Provider<FiltersDynamicInteractor> mFiltersDynamicInteractorProvider,
      Provider<LoadFilterModelInteractor> mLoadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> mSaveFilterModelInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> mApplyDynamicFilterInteractorProvider,
      Provider<CatalogFiltersRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mResourcesWrapperProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider) {
    // No null check is made here, so a null provider is only noticed when get() dereferences it
    // and throws NullPointerException.
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mFiltersDynamicInteractorProvider = mFiltersDynamicInteractorProvider;
    this.mLoadFilterModelInteractorProvider = mLoadFilterModelInteractorProvider;
    this.mSaveFilterModelInteractorProvider = mSaveFilterModelInteractorProvider;
    this.mApplyDynamicFilterInteractorProvider = mApplyDynamicFilterInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public CatalogFilterScreenPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from screenResultProvider to mUserControllerProvider. If one of them throws, the later ones
    // are not queried and no presenter is built.
    return new CatalogFilterScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mNavigationInteractorProvider.get(), mFiltersDynamicInteractorProvider.get(), mLoadFilterModelInteractorProvider.get(), mSaveFilterModelInteractorProvider.get(), mApplyDynamicFilterInteractorProvider.get(), mRocketInteractorProvider.get(), mResourcesWrapperProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get());
  }
}
