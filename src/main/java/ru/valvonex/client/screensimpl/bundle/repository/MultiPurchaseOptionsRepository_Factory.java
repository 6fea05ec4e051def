/*
 * Dagger factory for MultiPurchaseOptionsRepository, which has a single dependency. get takes a
 * version runner from the stored provider and builds a new repository on every call.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseOptionsRepository_Factory implements Factory<MultiPurchaseOptionsRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public MultiPurchaseOptionsRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public MultiPurchaseOptionsRepository get() {
    // versionProvider.get() runs on every invocation, so whether repositories share one runner
    // depends on how that provider is bound.
    return new MultiPurchaseOptionsRepository(versionProvider.get());
  }
}
