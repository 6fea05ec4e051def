/*
 * Dagger factory that builds a new ContentInfoRepository on every get() from its one stored
 * version-runner provider.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * Factory for ContentInfoRepository
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class ContentInfoRepository_Factory implements Factory<ContentInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public ContentInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.versionRunnerProvider = versionRunnerProvider;
  }

  @Override
  public ContentInfoRepository get() {
    // The runner provider is consulted per call, so each repository receives whatever runner the
    // provider yields at that moment.
    return new ContentInfoRepository(versionRunnerProvider.get());
  }
}
