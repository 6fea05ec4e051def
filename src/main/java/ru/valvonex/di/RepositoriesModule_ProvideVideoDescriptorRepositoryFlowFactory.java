/*
 * Builds VideoDescriptorRepositoryImpl from the preferences manager, a flow requester, a version
 * runner and a cache manager. create() receives the module and four providers, with the flow
 * requester given as its concrete FlowRequester_Factory, and stores them. Each get() resolves the
 * four in order and constructs a new repository, so this class shares nothing between calls.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.mapi.requester.FlowRequester_Factory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.VideoDescriptorRepositoryImpl;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;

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
public final class RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  // Declared as Provider<FlowRequester>, but create() fills it with a FlowRequester_Factory. That
  // factory has to be assignable to this type for the constructor call in create() to compile.
  public final Provider<FlowRequester> flowRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  private RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory(RepositoriesModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  // The preferences provider is resolved before the requester, version runner and cache manager. A
  // failure in any of them aborts the call before the repository is constructed.
  @Override
  public Object get() {
    return new VideoDescriptorRepositoryImpl(preferencesManagerProvider.get(), flowRequesterProvider.get(), versionProvider.get(), cacheManagerProvider.get());
  }

  public static RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory create(
      RepositoriesModule module, Provider<PreferencesManager> preferencesManagerProvider,
      FlowRequester_Factory flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    return new RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory(module, preferencesManagerProvider, flowRequesterProvider, versionProvider, cacheManagerProvider);
  }
}
