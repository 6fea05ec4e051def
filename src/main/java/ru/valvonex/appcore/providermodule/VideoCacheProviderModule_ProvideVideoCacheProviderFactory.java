/*
 * Dagger factory for VideoCacheProvider that needs no dependencies besides the module itself. Each
 * get() goes through the static provideVideoCacheProvider, which calls the module method again and
 * throws if it returns null. The factory keeps no cached value, so any reuse comes from
 * VideoCacheProviderImpl.getInstance.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.player.cache.VideoCacheProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoCacheProviderModule_ProvideVideoCacheProviderFactory implements Factory<VideoCacheProvider> {
  private final VideoCacheProviderModule module;

  public VideoCacheProviderModule_ProvideVideoCacheProviderFactory(VideoCacheProviderModule module) {
    this.module = module;
  }

  @Override
  public VideoCacheProvider get() {
    return provideVideoCacheProvider(module);
  }

  public static VideoCacheProviderModule_ProvideVideoCacheProviderFactory create(
      VideoCacheProviderModule module) {
    return new VideoCacheProviderModule_ProvideVideoCacheProviderFactory(module);
  }

  /**
   * Static so generated component code can call the module directly without building a factory.
   */
  public static VideoCacheProvider provideVideoCacheProvider(VideoCacheProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCacheProvider());
  }
}
