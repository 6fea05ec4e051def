/*
 * Dagger factory that creates a GetNotificationsSettingsInteractor on demand from a repository
 * provider.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.notificationssettings.repository.GetNotificationsSettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotificationsSettingsInteractor_Factory implements Factory<GetNotificationsSettingsInteractor> {
  public final Provider<GetNotificationsSettingsRepository> repositoryProvider;

  public GetNotificationsSettingsInteractor_Factory(
      Provider<GetNotificationsSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsSettingsInteractor get() {
    return new GetNotificationsSettingsInteractor(repositoryProvider.get());
  }
}
