/*
 * Dagger factory that produces AudioCollectionRepository from three providers, an ICacheManager, a
 * FlowRequester and a VersionInfoProvider.Runner, called in that order on every get().
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioCollectionRepository_Factory implements Factory<AudioCollectionRepository> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  /**
   * Typed to the nested Runner type rather than VersionInfoProvider itself, so the binding
   * supplied must be for that nested type.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private AudioCollectionRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public AudioCollectionRepository get() {
    // Each call makes a separate repository object. This factory shares nothing between them
    // beyond what the providers themselves return.
    return new AudioCollectionRepository(cacheProvider.get(), flowRequesterProvider.get(), versionInfoProvider.get());
  }

  public static AudioCollectionRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new AudioCollectionRepository_Factory(cacheProvider, flowRequesterProvider, versionInfoProvider);
  }
}
