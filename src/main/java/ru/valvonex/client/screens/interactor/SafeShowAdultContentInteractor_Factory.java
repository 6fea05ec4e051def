/*
 * Builds SafeShowAdultContentInteractor from a UserSettings provider, calling the provider anew on
 * each get so every interactor receives whatever settings instance the provider hands out at that
 * moment. create wraps a provider into a factory; newInstance skips providers and takes the
 * settings directly.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.UserSettings;

public final class SafeShowAdultContentInteractor_Factory implements Factory<SafeShowAdultContentInteractor> {
  private final Provider<UserSettings> userSettingsProvider;

  public SafeShowAdultContentInteractor_Factory(Provider<UserSettings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public SafeShowAdultContentInteractor get() {
    return newInstance(userSettingsProvider.get());
  }

  public static SafeShowAdultContentInteractor_Factory create(
      Provider<UserSettings> userSettingsProvider) {
    return new SafeShowAdultContentInteractor_Factory(userSettingsProvider);
  }

  public static SafeShowAdultContentInteractor newInstance(UserSettings userSettings) {
    return new SafeShowAdultContentInteractor(userSettings);
  }
}
