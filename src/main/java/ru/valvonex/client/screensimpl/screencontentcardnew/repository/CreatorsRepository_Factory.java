/*
 * Supplies CreatorsRepository objects to Dagger from a cache manager, a version runner and a
 * content-card flow requester. create() only stores the three providers, and each get() pulls a
 * fresh value from every one and builds a new repository, so any reuse of instances depends on
 * what the providers themselves return.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatorsRepository_Factory implements Factory<CreatorsRepository> {
  // Set once by the private constructor and never reassigned, so the providers chosen in create()
  // stay fixed for this factory.
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> requesterContentCardFlowProvider;

  private CreatorsRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    this.cacheProvider = cacheProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.requesterContentCardFlowProvider = requesterContentCardFlowProvider;
  }

  @Override
  public final CreatorsRepository get() {
    // Providers are called left to right at this moment rather than at creation time, so a null
    // provider throws NullPointerException here and a provider that throws prevents the later ones
    // from being asked.
    return new CreatorsRepository(cacheProvider.get(), versionInfoProvider.get(), requesterContentCardFlowProvider.get());
  }

  // No validation happens here; the arguments go straight to the private constructor.
  public static CreatorsRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    return new CreatorsRepository_Factory(cacheProvider, versionInfoProvider, requesterContentCardFlowProvider);
  }
}
