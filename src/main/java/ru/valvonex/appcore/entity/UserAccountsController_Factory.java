/*
 * Dagger factory that builds a UserAccountsController from a PreferencesManager, a UserController,
 * a VersionInfoProvider.Runner and a GodFatherPiviRequester. The providers are stored at
 * construction, and all four are resolved, left to right, each time get() runs, producing a new
 * controller per call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAccountsController_Factory implements Factory<UserAccountsController> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Supplies the VersionInfoProvider.Runner type, the same type ReferralProgramController takes
   * for version lookups.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public UserAccountsController_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
  }

  @Override
  public final UserAccountsController get() {
    // If any provider throws, the exception escapes get() and no controller is created.
    return new UserAccountsController(preferencesManagerProvider.get(), userControllerProvider.get(), versionInfoProviderRunnerProvider.get(), godFatherPiviRequesterProvider.get());
  }
}
