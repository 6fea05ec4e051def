/*
 * Hands out the single ContinueWatchReminder object through the Factory interface, so code asking
 * the graph for a reminder receives the same instance on every get() call.
 */
package ru.valvonex.client.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.storage.Cache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContinueWatchReminder_Factory implements Factory {
  public final Provider<Cache> cacheProvider;

  private ContinueWatchReminder_Factory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // The reminder is a single object; the cache is not needed to reach it.
    return ContinueWatchReminder.INSTANCE;
  }

  // This is the only way to build the factory because the constructor is private. The provider is
  // stored as given, so nothing is checked at this point.
  public static ContinueWatchReminder_Factory create(Provider<Cache> cacheProvider) {
    return new ContinueWatchReminder_Factory(cacheProvider);
  }
}
