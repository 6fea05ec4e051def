/*
 * Provides ContinueWatchNavigationInteractor objects backed by a Navigator and UserSettings. The
 * two providers are kept unresolved until get, which builds a new interactor from their current
 * results each time.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContinueWatchNavigationInteractor_Factory implements Factory<ContinueWatchNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public ContinueWatchNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ContinueWatchNavigationInteractor get() {
    // Argument order is navigator then user settings, as the interactor constructor expects. No
    // instance is reused between calls.
    return new ContinueWatchNavigationInteractor(navigatorProvider.get(), userSettingsProvider.get());
  }
}
