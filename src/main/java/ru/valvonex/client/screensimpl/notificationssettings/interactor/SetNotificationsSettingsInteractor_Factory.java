/*
 * Dagger factory that supplies SetNotificationsSettingsInteractor instances built from a
 * SetNotificationsSettingsRepository provider.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetNotificationsSettingsInteractor_Factory implements Factory<SetNotificationsSettingsInteractor> {
  public final Provider<SetNotificationsSettingsRepository> repositoryProvider;

  public SetNotificationsSettingsInteractor_Factory(
      Provider<SetNotificationsSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNotificationsSettingsInteractor get() {
    return new SetNotificationsSettingsInteractor(repositoryProvider.get());
  }
}
