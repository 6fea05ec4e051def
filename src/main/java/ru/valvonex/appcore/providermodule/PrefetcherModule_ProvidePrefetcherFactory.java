/*
 * Dagger factory for Prefetcher that routes each get() through the static providePrefetcher to
 * PrefetcherModule.providePrefetcher.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrefetcherModule_ProvidePrefetcherFactory implements Factory<Prefetcher> {
  private final PrefetcherModule module;

  public PrefetcherModule_ProvidePrefetcherFactory(PrefetcherModule module) {
    this.module = module;
  }

  @Override
  public Prefetcher get() {
    return providePrefetcher(module);
  }

  public static PrefetcherModule_ProvidePrefetcherFactory create(PrefetcherModule module) {
    return new PrefetcherModule_ProvidePrefetcherFactory(module);
  }

  public static Prefetcher providePrefetcher(PrefetcherModule instance) {
    // Throws a NullPointerException if the module yields null, so a null INSTANCE surfaces here
    // rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePrefetcher());
  }
}
