/*
 * Holds the providers for three members of RemindNotificationWorker: the cache, the continue-watch
 * reminder and the player routing helper. The private constructor captures them in public final
 * fields, so they cannot be replaced after construction.
 */
package ru.valvonex.client.utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.PlayerRoutingHelper;
import ru.valvonex.storage.Cache;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemindNotificationWorker_MembersInjector implements MembersInjector<RemindNotificationWorker> {
  public final Provider<Cache> cacheProvider;

  public final Provider<ContinueWatchReminder> continueWatchReminderProvider;

  public final Provider<PlayerRoutingHelper> playerRoutingHelperProvider;

  // Private, so instances can only be created by code inside this class.
  private RemindNotificationWorker_MembersInjector(Provider<Cache> cacheProvider,
      Provider<ContinueWatchReminder> continueWatchReminderProvider,
      Provider<PlayerRoutingHelper> playerRoutingHelperProvider) {
    this.cacheProvider = cacheProvider;
    this.continueWatchReminderProvider = continueWatchReminderProvider;
    this.playerRoutingHelperProvider = playerRoutingHelperProvider;
  }
}
