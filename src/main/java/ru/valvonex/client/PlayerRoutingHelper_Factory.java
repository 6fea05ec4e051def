/*
 * Supplies PlayerRoutingHelper instances to Dagger, but hands each helper a deferred handle to
 * BundleArgsLinker rather than the linker itself. The linker is therefore requested only when the
 * helper first asks for it.
 */
package ru.valvonex.client;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.storage.BundleArgsLinker;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerRoutingHelper_Factory implements Factory<PlayerRoutingHelper> {
  public final Provider<BundleArgsLinker> bundleArgsLinkerProvider;

  private PlayerRoutingHelper_Factory(Provider<BundleArgsLinker> bundleArgsLinkerProvider) {
    this.bundleArgsLinkerProvider = bundleArgsLinkerProvider;
  }

  @Override
  public PlayerRoutingHelper get() {
    // A new Lazy is made on every call, so helpers never share one. Each Lazy queries the provider
    // at most once, on its first get(), and returns that cached value afterwards.
    Lazy<BundleArgsLinker> lazy = DoubleCheck.lazy(bundleArgsLinkerProvider);
    return new PlayerRoutingHelper(lazy);
  }

  public static PlayerRoutingHelper_Factory create(
      Provider<BundleArgsLinker> bundleArgsLinkerProvider) {
    return new PlayerRoutingHelper_Factory(bundleArgsLinkerProvider);
  }
}
