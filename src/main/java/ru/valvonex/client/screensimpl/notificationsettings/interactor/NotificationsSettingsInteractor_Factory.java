/*
 * Dagger factory for NotificationsSettingsInteractor. create stores a repository provider and a
 * string-resource provider, and each get() asks both for a value and constructs a new interactor
 * from them.
 */
package ru.valvonex.client.screensimpl.notificationsettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.notificationsettings.repository.NotificationsSettingsRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsInteractor_Factory implements Factory {
  public final Provider settingsRepositoryProvider;

  public final Provider stringsProvider;

  // Private, so create is the only entry point. It accepts raw providers whose element types are
  // checked only by the casts in get().
  private NotificationsSettingsInteractor_Factory(
      Provider<NotificationsSettingsRepository> settingsRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // The repository is fetched before the strings. If its provider throws, stringsProvider is
    // never called and no interactor is built.
    NotificationsSettingsRepository settingsRepository = (NotificationsSettingsRepository) settingsRepositoryProvider.get();
    StringResourceWrapper strings = (StringResourceWrapper) stringsProvider.get();
    return new NotificationsSettingsInteractor(settingsRepository, strings);
  }

  public static NotificationsSettingsInteractor_Factory create(
      Provider settingsRepositoryProvider,
      Provider stringsProvider) {
    return new NotificationsSettingsInteractor_Factory(settingsRepositoryProvider, stringsProvider);
  }
}
