/*
 * Dagger factory for SetNotificationsSettingsRepository. On every call, get asks the single stored
 * provider for a version runner and wraps it in a new repository; nothing is cached at this level.
 */
package ru.valvonex.client.screensimpl.notificationssettings.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetNotificationsSettingsRepository_Factory implements Factory<Object> {
  /**
   * Set once in the constructor and read on each get call.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public SetNotificationsSettingsRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object get() {
    return new SetNotificationsSettingsRepository(versionProvider.get());
  }
}
