/*
 * Builds InfinityMiniDramaRepository objects for Dagger from a VersionInfoProvider.Runner and a
 * VerticalSeriesPiviRequester. create() wraps the two providers in a new factory without calling
 * them. Each get() resolves both and constructs a new repository, which
 * InfinityVideoInteractor_Factory can receive through its miniDramaRepositoryProvider.
 */
package ru.valvonex.client.screensimpl.infinity.player;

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
public final class InfinityMiniDramaRepository_Factory implements Factory<InfinityMiniDramaRepository> {
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public final Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider;

  private InfinityMiniDramaRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider) {
    this.versionRunnerProvider = versionRunnerProvider;
    this.verticalSeriesPiviRequesterProvider = verticalSeriesPiviRequesterProvider;
  }

  @Override
  public InfinityMiniDramaRepository get() {
    // Java evaluates arguments left to right, so the runner is fetched before the requester. That
    // order matters only if either provider has side effects.
    return new InfinityMiniDramaRepository(versionRunnerProvider.get(), verticalSeriesPiviRequesterProvider.get());
  }

  public static InfinityMiniDramaRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<VerticalSeriesPiviRequester> verticalSeriesPiviRequesterProvider) {
    return new InfinityMiniDramaRepository_Factory(versionRunnerProvider, verticalSeriesPiviRequesterProvider);
  }
}
