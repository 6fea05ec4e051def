/*
 * Supplies VerticalSeriesItemsRepository instances to Dagger from a version-runner provider and a
 * VerticalSeriesPiviRequester provider. The private constructor makes create the only way to build
 * the factory. After that, get resolves both providers and returns a newly constructed repository.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.VerticalSeriesPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerticalSeriesItemsRepository_Factory implements Factory<VerticalSeriesItemsRepository> {
  /**
   * This field is named versionRunnerProvider, whereas the sibling factories use
   * versionInfoProvider, but it holds the same VersionInfoProvider.Runner type.
   */
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public final Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider;

  private VerticalSeriesItemsRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider) {
    this.versionRunnerProvider = versionRunnerProvider;
    this.verticalSeriesPiviRequesterProvider = verticalSeriesPiviRequesterProvider;
  }

  @Override
  public VerticalSeriesItemsRepository get() {
    // Resolves the runner and then the requester on each call, and keeps no reference to the
    // result.
    return new VerticalSeriesItemsRepository(versionRunnerProvider.get(), verticalSeriesPiviRequesterProvider.get());
  }

  public static VerticalSeriesItemsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider) {
    return new VerticalSeriesItemsRepository_Factory(versionRunnerProvider, verticalSeriesPiviRequesterProvider);
  }
}
