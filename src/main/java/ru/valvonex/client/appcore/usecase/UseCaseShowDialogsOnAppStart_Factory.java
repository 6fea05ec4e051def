/*
 * Supplies UseCaseShowDialogsOnAppStart instances for Dagger. It holds one Provider per
 * constructor dependency and resolves them all only when get() is called. The constructor just
 * stores the ten providers, so each get() asks every provider afresh. Whether the same objects or
 * new ones come back is up to the providers, not this factory. get() then passes the ten results
 * straight to the use case constructor in a fixed order.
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
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.view.ApkUpdateController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowDialogsOnAppStart_Factory implements Factory<UseCaseShowDialogsOnAppStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<CheckSegmentInteractor> checkSegmentInteractorProvider;

  public final Provider<ApkUpdateController> apkUpdateControllerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null. A null provider
   * only fails later, when get() dereferences it.
   */
  public UseCaseShowDialogsOnAppStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Activity> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserSettings> userSettingsProvider, Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<CheckSegmentInteractor> checkSegmentInteractorProvider,
      Provider<ApkUpdateController> apkUpdateControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.versionProvider = versionProvider;
    this.checkSegmentInteractorProvider = checkSegmentInteractorProvider;
    this.apkUpdateControllerProvider = apkUpdateControllerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
  }

  @Override
  public UseCaseShowDialogsOnAppStart get() {
    // Providers are called left to right, once each per get(), and their results go to the
    // constructor in that order, so the order here must match the constructor's parameters. A
    // provider that throws aborts the call before any use case is built.
    return new UseCaseShowDialogsOnAppStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), activityProvider.get(), preferencesManagerProvider.get(), userSettingsProvider.get(), navigatorProvider.get(), versionProvider.get(), checkSegmentInteractorProvider.get(), apkUpdateControllerProvider.get(), superVpkControllerProvider.get());
  }
}
