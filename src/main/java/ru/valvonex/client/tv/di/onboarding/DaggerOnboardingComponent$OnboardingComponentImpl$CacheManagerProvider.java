/*
 * Hands MainComponent's ICacheManager to the onboarding graph as a Provider, asking the component
 * again on each get() call.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

/** @see MainComponent#cacheManager() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final ICacheManager get() {
    ICacheManager manager = mainComponent.cacheManager();
    // Throws NullPointerException when the component returns null, so onboarding bindings never
    // get a null cache manager.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }
}
