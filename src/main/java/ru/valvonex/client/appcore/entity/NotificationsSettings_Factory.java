/*
 * Dagger factory that stores one provider and, on each get(), resolves it to construct a new
 * NotificationsSettings.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettings_Factory implements Factory<NotificationsSettings> {
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public NotificationsSettings_Factory(Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public NotificationsSettings get() {
    // Each call registers another listener with the resolved callbacks provider, because
    // NotificationsSettings registers its listener in its constructor.
    return new NotificationsSettings(activityCallbacksProvider.get());
  }
}
