/*
 * Creates a VerticalSeriesPlayerNavigationInteractor from six providers kept in final fields.
 * create hands them to the private constructor, and each get() fetches one value from each
 * provider and builds a new interactor. The rocket interactor provider can be a
 * VerticalSeriesPlayerRocketInteractor_Factory, and the same interactor type is also requested by
 * the player screen presenter factory.
 */
package ru.valvonex.client.screensimpl.verticalseries.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class VerticalSeriesPlayerNavigationInteractor_Factory implements Factory<VerticalSeriesPlayerNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  /**
   * The m-prefixed fields hold their providers unchanged; the prefix has no effect on how they are
   * used.
   */
  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  /**
   * If this is a VerticalSeriesPlayerRocketInteractor_Factory, each navigation interactor receives
   * a newly built rocket interactor rather than one shared with other consumers.
   */
  public final Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider;

  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  private VerticalSeriesPlayerNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.versionRunnerProvider = versionRunnerProvider;
  }

  /**
   * Providers are called left to right in argument order, once per call, and a new interactor is
   * returned each time; a throwing provider stops construction before the interactor exists.
   */
  @Override
  public VerticalSeriesPlayerNavigationInteractor get() {
    return new VerticalSeriesPlayerNavigationInteractor(navigatorProvider.get(), mConnectionControllerProvider.get(), mDialogsControllerProvider.get(), mAppStatesGraphProvider.get(), rocketInteractorProvider.get(), versionRunnerProvider.get());
  }

  /**
   * Nothing is fetched here; the providers are only stored, so their values are resolved lazily on
   * each get().
   */
  public static VerticalSeriesPlayerNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    return new VerticalSeriesPlayerNavigationInteractor_Factory(navigatorProvider, mConnectionControllerProvider, mDialogsControllerProvider, mAppStatesGraphProvider, rocketInteractorProvider, versionRunnerProvider);
  }
}
