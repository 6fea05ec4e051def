/*
 * Dagger factory that builds a new NotificationsSettingsRepository on each get() call. Its inputs
 * are a VersionInfoProvider.Runner and a NotificationsSubscriptionPiviRequester, both pulled from
 * the providers stored by create.
 */
package ru.valvonex.client.screensimpl.notificationsettings.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.NotificationsSubscriptionPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsRepository_Factory implements Factory {
  // Although named versionInfoProvider, it yields a VersionInfoProvider.Runner, which get() passes
  // to the repository.
  public final Provider versionInfoProvider;

  public final Provider piviRequesterProvider;

  private NotificationsSettingsRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<NotificationsSubscriptionPiviRequester> piviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.piviRequesterProvider = piviRequesterProvider;
  }

  @Override
  public final Object get() {
    // Both values are fetched before construction. The casts are the only type check, because the
    // stored providers are raw.
    VersionInfoProvider.Runner versionInfo = (VersionInfoProvider.Runner) versionInfoProvider.get();
    NotificationsSubscriptionPiviRequester piviRequester = (NotificationsSubscriptionPiviRequester) piviRequesterProvider.get();
    return new NotificationsSettingsRepository(versionInfo, piviRequester);
  }

  // The two raw parameters accept any providers. Swapping them compiles and fails only with a
  // ClassCastException in get().
  public static NotificationsSettingsRepository_Factory create(
      Provider versionInfoProvider,
      Provider piviRequesterProvider) {
    return new NotificationsSettingsRepository_Factory(versionInfoProvider, piviRequesterProvider);
  }
}
