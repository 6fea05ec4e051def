/*
 * Bridges MainComponent's cache manager into the landing graph as a Provider, and nothing is
 * stored beyond the component reference.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

/** @see MainComponent#cacheManager() */
public final class DaggerLandingComponent$LandingComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final ICacheManager get() {
    ICacheManager manager = mainComponent.cacheManager();
    // Throws NullPointerException when the component yields null, so injected ICacheManager values
    // are never null.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }
}
