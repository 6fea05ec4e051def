/*
 * Creates UseCaseShowMainPageAfterOnboardings for Dagger from fourteen stored providers, the
 * largest dependency set among these factories. The constructor only records the providers. get()
 * asks each one for its current object and passes all fourteen to the use case constructor in one
 * call. Because the providers are consulted on every get(), whether instances are shared depends
 * on the providers, not on this factory.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowMainPageAfterOnboardings_Factory implements Factory<UseCaseShowMainPageAfterOnboardings> {
  /**
   * Some fields carry an m prefix and others do not. get() passes values by position rather than
   * by these names, so the mixed naming has no effect on wiring.
   */
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<ActivityViewController> activityViewControllerProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  /**
   * Supplies a VersionInfoProvider.Runner, the same nested type that the dialogs-on-start and
   * super VPK factories request.
   */
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<CheckSegmentInteractor> checkSegmentInteractorProvider;

  public final Provider<SuperVpkController> mSuperVpkControllerProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<OfflineCatalogManager> mOfflineCatalogManagerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The parameter order here matches both the field order and the argument order in get(). Adding
   * or removing a dependency means changing all three together.
   */
  public UseCaseShowMainPageAfterOnboardings_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ActivityViewController> activityViewControllerProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<CheckSegmentInteractor> checkSegmentInteractorProvider,
      Provider<SuperVpkController> mSuperVpkControllerProvider,
      Provider<Activity> mActivityProvider,
      Provider<OfflineCatalogManager> mOfflineCatalogManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.activityViewControllerProvider = activityViewControllerProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.runnerProvider = runnerProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.checkSegmentInteractorProvider = checkSegmentInteractorProvider;
    this.mSuperVpkControllerProvider = mSuperVpkControllerProvider;
    this.mActivityProvider = mActivityProvider;
    this.mOfflineCatalogManagerProvider = mOfflineCatalogManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UseCaseShowMainPageAfterOnboardings get() {
    // Arguments follow the constructor: alive runner, state graph, activity view controller,
    // connection controller, version runner, user settings, navigator, user controller, A/B tests
    // manager, segment interactor, super VPK controller, activity, offline catalog manager and
    // preferences manager. If any provider throws, the later providers are not called and no use
    // case is created.
    return new UseCaseShowMainPageAfterOnboardings(mAliveRunnerProvider.get(), mAppStatesGraphProvider.get(), activityViewControllerProvider.get(), mConnectionControllerProvider.get(), runnerProvider.get(), mUserSettingsProvider.get(), mNavigatorProvider.get(), userControllerProvider.get(), mAbTestsManagerProvider.get(), checkSegmentInteractorProvider.get(), mSuperVpkControllerProvider.get(), mActivityProvider.get(), mOfflineCatalogManagerProvider.get(), preferencesManagerProvider.get());
  }
}
