/*
 * A Dagger factory that gives each UserInfoCacheManager the PreferencesManager returned by its one
 * stored provider.
 */
package ru.valvonex.client.appcore.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoCacheManager_Factory implements Factory<UserInfoCacheManager> {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  private UserInfoCacheManager_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserInfoCacheManager get() {
    // Each call builds a new manager. Separate managers see the same preferences object only if
    // the provider returns the same instance.
    return new UserInfoCacheManager(preferencesManagerProvider.get());
  }

  public static UserInfoCacheManager_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UserInfoCacheManager_Factory(preferencesManagerProvider);
  }
}
