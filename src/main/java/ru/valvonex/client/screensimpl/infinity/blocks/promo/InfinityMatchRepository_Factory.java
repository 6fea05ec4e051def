/*
 * Supplies InfinityMatchRepository objects to Dagger from a single VersionInfoProvider.Runner
 * provider, the same runner type that the collection repository factory uses.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityMatchRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public InfinityMatchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  /**
   * Queries the runner provider on each call and wraps the result in a new repository.
   */
  @Override
  public final Object get() {
    return new InfinityMatchRepository(versionProvider.get());
  }
}
