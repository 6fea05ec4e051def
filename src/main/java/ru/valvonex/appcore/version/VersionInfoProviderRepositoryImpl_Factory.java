/*
 * Supplies VersionInfoProviderRepositoryImpl objects from a single VersionInfoProviderFactory
 * provider. create stores the provider, and get builds a new repository around whatever the
 * provider returns at that moment.
 */
package ru.valvonex.appcore.version;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VersionInfoProviderRepositoryImpl_Factory implements Factory<VersionInfoProviderRepositoryImpl> {
  public final Provider<VersionInfoProviderFactory> providerFactoryProvider;

  private VersionInfoProviderRepositoryImpl_Factory(
      Provider<VersionInfoProviderFactory> providerFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
  }

  @Override
  public VersionInfoProviderRepositoryImpl get() {
    // Each call makes a new repository, and the factory inside it is fetched from the provider
    // again each time.
    return new VersionInfoProviderRepositoryImpl(providerFactoryProvider.get());
  }

  public static VersionInfoProviderRepositoryImpl_Factory create(
      Provider<VersionInfoProviderFactory> providerFactoryProvider) {
    return new VersionInfoProviderRepositoryImpl_Factory(providerFactoryProvider);
  }
}
