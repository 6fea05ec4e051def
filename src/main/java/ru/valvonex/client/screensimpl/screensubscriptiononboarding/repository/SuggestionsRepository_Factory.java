/*
 * Builds SuggestionsRepository from a VersionInfoProvider.Runner. Its provider field is named
 * mVersionProvider, not mVersionInfoProvider as in the sibling factories.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public SuggestionsRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public final Object get() {
    // Every invocation reads the provider and constructs a separate repository. The factory itself
    // keeps no state beyond the provider.
    return new SuggestionsRepository(mVersionProvider.get());
  }
}
