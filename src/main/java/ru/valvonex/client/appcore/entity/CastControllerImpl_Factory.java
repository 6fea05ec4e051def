/*
 * A Dagger factory for CastControllerImpl, which depends on six collaborators. These are the cast
 * UI helper, the DIAL helper, the cast message controller, the user controller, the Activity and a
 * version-info runner. create() records their providers; get() resolves each of them once and
 * builds one new controller.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastControllerImpl_Factory implements Factory<CastControllerImpl> {
  public final Provider<CastUiSdkHelper> castUiSdkHelperProvider;

  public final Provider<DialSdkHelper> dialSdkHelperProvider;

  public final Provider<CastMessageController> castMessageControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Activity> activityProvider;

  // This field holds a provider of the nested VersionInfoProvider.Runner type, not of
  // VersionInfoProvider itself.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  // The constructor is private, so create() is the only way in. The constructor only stores the
  // providers and resolves nothing at this point.
  private CastControllerImpl_Factory(Provider<CastUiSdkHelper> castUiSdkHelperProvider,
      Provider<DialSdkHelper> dialSdkHelperProvider,
      Provider<CastMessageController> castMessageControllerProvider,
      Provider<UserController> userControllerProvider, Provider<Activity> activityProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.castUiSdkHelperProvider = castUiSdkHelperProvider;
    this.dialSdkHelperProvider = dialSdkHelperProvider;
    this.castMessageControllerProvider = castMessageControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.activityProvider = activityProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public CastControllerImpl get() {
    // Providers are called in the order of the constructor parameters, from the cast UI helper to
    // the version runner. An exception from any of them means no controller is created, and
    // providers called earlier have already produced their values.
    return new CastControllerImpl(castUiSdkHelperProvider.get(), dialSdkHelperProvider.get(), castMessageControllerProvider.get(), userControllerProvider.get(), activityProvider.get(), versionInfoProvider.get());
  }

  // Every call returns a separate factory, even for identical arguments. Each factory keeps its
  // own provider references.
  public static CastControllerImpl_Factory create(
      Provider<CastUiSdkHelper> castUiSdkHelperProvider,
      Provider<DialSdkHelper> dialSdkHelperProvider,
      Provider<CastMessageController> castMessageControllerProvider,
      Provider<UserController> userControllerProvider, Provider<Activity> activityProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new CastControllerImpl_Factory(castUiSdkHelperProvider, dialSdkHelperProvider, castMessageControllerProvider, userControllerProvider, activityProvider, versionInfoProvider);
  }
}
