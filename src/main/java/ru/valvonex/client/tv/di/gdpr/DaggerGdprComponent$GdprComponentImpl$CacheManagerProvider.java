/*
 * Exposes MainComponent's cacheManager() as a Provider; each get() delegates straight to the
 * component and caches nothing locally.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerGdprComponent$GdprComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final ICacheManager get() {
    ICacheManager cacheManager = mainComponent.cacheManager();
    // A null result throws NullPointerException carrying this message, so callers never receive a
    // null ICacheManager.
    Objects.requireNonNull(cacheManager, "Cannot return null from a non-@Nullable component method");
    return cacheManager;
  }
}
