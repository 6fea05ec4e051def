/*
 * Dagger factory for AppRater that combines preferences, the A/B test manager, the subscription
 * controller and the Activity. Its four providers sit in public final fields and are resolved only
 * inside get().
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppRater_Factory implements Factory<AppRater> {
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * The Activity is the last AppRater argument, after the subscription controller, and get()
   * passes it in that position.
   */
  public final Provider<Activity> mActivityProvider;

  public AppRater_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Activity> mActivityProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Calls each provider once and wraps the results in a new AppRater on every invocation.
   */
  @Override
  public AppRater get() {
    return new AppRater(mPreferencesManagerProvider.get(), mAbTestsManagerProvider.get(), mSubscriptionControllerProvider.get(), mActivityProvider.get());
  }
}
