/*
 * Supplies SeasonWatchTimeDataInteractor objects, each built with the VersionInfoProvider.Runner
 * that the stored provider returns.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonWatchTimeDataInteractor_Factory implements Factory<SeasonWatchTimeDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public SeasonWatchTimeDataInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public SeasonWatchTimeDataInteractor get() {
    // Creates a new interactor per call and fetches the runner afresh each time; any sharing of
    // the runner comes from the provider, not from this factory.
    return new SeasonWatchTimeDataInteractor(versionProvider.get());
  }
}
