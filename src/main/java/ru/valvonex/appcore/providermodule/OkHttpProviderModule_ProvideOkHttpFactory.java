/*
 * Dagger factory for OkHttpHolder.OkHttpProvider that calls OkHttpProviderModule.provideOkHttp
 * through a static proxy on every get().
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.OkHttpHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkHttpProviderModule_ProvideOkHttpFactory implements Factory<OkHttpHolder.OkHttpProvider> {
  private final OkHttpProviderModule module;

  public OkHttpProviderModule_ProvideOkHttpFactory(OkHttpProviderModule module) {
    this.module = module;
  }

  @Override
  public OkHttpHolder.OkHttpProvider get() {
    // No caching here; the singleton scope the component applies to the binding keeps the first
    // result.
    return provideOkHttp(module);
  }

  public static OkHttpProviderModule_ProvideOkHttpFactory create(OkHttpProviderModule module) {
    return new OkHttpProviderModule_ProvideOkHttpFactory(module);
  }

  /**
   * Proxies {@link OkHttpProviderModule#provideOkHttp()}.
   */
  public static OkHttpHolder.OkHttpProvider provideOkHttp(OkHttpProviderModule instance) {
    OkHttpHolder.OkHttpProvider provider = instance.provideOkHttp();
    // If the module's provider is still null when first requested, this throws instead of
    // injecting null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
