/*
 * Supplies ProfilesInteractor instances through Dagger's Factory interface. The constructor stores
 * ten providers, and each get() call resolves all ten in order and passes the results to a new
 * ProfilesInteractor. The factory keeps no built instance, so whether callers share one interactor
 * or its dependencies depends on how each provider is bound.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilesInteractor_Factory implements Factory<ProfilesInteractor> {
  /**
   * Both userControllerProvider and mUserControllerProvider yield a UserController. They are
   * stored and resolved separately, so the interactor receives one value from each, and these may
   * or may not be the same object.
   */
  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> resourceWrapperProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<Auth> authProvider;

  public final Provider<GodFatherPiviRequester> mGodFatherPiviRequesterProvider;

  public final Provider<UserAccountsController> mUserAccountsControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Only stores the providers, without calling them or checking them for null. A null provider
   * therefore fails with a NullPointerException only once get() runs, not here.
   */
  public ProfilesInteractor_Factory(
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> resourceWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Auth> authProvider,
      Provider<GodFatherPiviRequester> mGodFatherPiviRequesterProvider,
      Provider<UserAccountsController> mUserAccountsControllerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.authProvider = authProvider;
    this.mGodFatherPiviRequesterProvider = mGodFatherPiviRequesterProvider;
    this.mUserAccountsControllerProvider = mUserAccountsControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mTimeProvider = mTimeProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public ProfilesInteractor get() {
    // Calls get() on each provider in constructor-parameter order. The order must match
    // ProfilesInteractor's parameters: the two UserController arguments share a type, so swapping
    // them would still compile but would cross the values. Any exception from a provider aborts
    // construction and reaches the caller.
    return new ProfilesInteractor(userControllerProvider.get(), resourceWrapperProvider.get(), versionInfoProviderRunnerProvider.get(), appBuildConfigurationProvider.get(), authProvider.get(), mGodFatherPiviRequesterProvider.get(), mUserAccountsControllerProvider.get(), mUserControllerProvider.get(), mTimeProvider.get(), mSubscriptionControllerProvider.get());
  }
}
