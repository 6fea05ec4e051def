/*
 * Dagger factory for RecommendsRepository. Its only input is a provider of
 * VersionInfoProvider.Runner, assigned once in the constructor.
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
public final class RecommendsRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public RecommendsRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public final Object get() {
    // Returns a new repository on each call, built from a Runner fetched right then from the
    // provider and typed as Object.
    return new RecommendsRepository(mVersionInfoProvider.get());
  }
}
