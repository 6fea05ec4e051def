/*
 * Assembles SuperVpkScreenPresenter instances from nine stored providers, among them the
 * SuperVpkNavigationInteractor that the sibling factory builds and the SuperVpkRocketInteractor.
 * The constructor only records the providers. All resolution happens in get(), which asks each
 * provider once and passes the values positionally to a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screensupervpk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.SuperVpkRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkScreenPresenter_Factory implements Factory<SuperVpkScreenPresenter> {
  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<SuperVpkNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<SuperVpkRocketInteractor> mRocketInteractorProvider;

  /**
   * This provider yields VersionInfoProvider.Runner, the nested type, not VersionInfoProvider
   * itself, whatever the field name suggests.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<SuperVpkRepository> mSuperVpkRepositoryProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Providers are stored without null checks; a null one only fails with a NullPointerException
   * once get() dereferences it.
   */
  public SuperVpkScreenPresenter_Factory(Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<SuperVpkNavigationInteractor> mNavigationInteractorProvider,
      Provider<SuperVpkRocketInteractor> mRocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<SuperVpkRepository> mSuperVpkRepositoryProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mVersionProvider = mVersionProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mSuperVpkRepositoryProvider = mSuperVpkRepositoryProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Nothing is cached here, so each call returns a distinct presenter.
   */
  @Override
  public SuperVpkScreenPresenter get() {
    // Providers are called left to right in declaration order, from the app states graph to the
    // navigator. If any of them throws, the remaining ones are skipped and no presenter is
    // created. Positions must match the presenter constructor, since each argument slot is matched
    // only by position and type.
    return new SuperVpkScreenPresenter(mAppStatesGraphProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mVersionProvider.get(), mAliveRunnerProvider.get(), mSuperVpkRepositoryProvider.get(), mScreenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
