/*
 * Dagger factory for ApkUpdater that holds four providers: string resources, the Activity,
 * preferences and the build configuration. The constructor only stores them, so creating the
 * factory does no work and every dependency is fetched inside get().
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApkUpdater_Factory implements Factory<ApkUpdater> {
  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Typed by the AppBuildConfiguration interface, so ApkUpdater receives whatever object the graph
   * binds to that type.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public ApkUpdater_Factory(Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<Activity> mActivityProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mActivityProvider = mActivityProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  /**
   * Arguments are passed positionally in ApkUpdater's constructor order, each provider is called
   * once, and each call yields a new ApkUpdater.
   */
  @Override
  public ApkUpdater get() {
    return new ApkUpdater(mStringResourceWrapperProvider.get(), mActivityProvider.get(), mPreferencesManagerProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
