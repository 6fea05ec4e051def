/*
 * Supplies a VideoDescriptorRepositoryImpl for injection: each get() fetches a PreferencesManager
 * from its provider, then constructs the repository around it, so the manager's provider decides
 * whether instances are shared.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.VideoDescriptorRepositoryImpl;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideVideoDescriptorRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public RepositoriesModule_ProvideVideoDescriptorRepositoryFactory(RepositoriesModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public final Object get() {
    PreferencesManager manager = preferencesManagerProvider.get();
    // The call only forces a NullPointerException for a null module; its result is discarded and
    // the module contributes nothing else.
    module.getClass();
    // A new repository is returned per call, with no caching.
    return new VideoDescriptorRepositoryImpl(manager);
  }
}
