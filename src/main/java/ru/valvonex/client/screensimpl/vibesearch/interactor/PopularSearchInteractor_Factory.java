/*
 * Creates PopularSearchInteractor from providers of VibeSearchRepository and
 * ConnectionAwareResultRetrierFlow. The providers are held in final fields and resolved anew on
 * each get(), which returns a new interactor.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionAwareResultRetrierFlow;
import ru.valvonex.modelrepository.flow.VibeSearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularSearchInteractor_Factory implements Factory<PopularSearchInteractor> {
  public final Provider<VibeSearchRepository> vibeSearchRepositoryProvider;

  public final Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider;

  private PopularSearchInteractor_Factory(
      Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider) {
    this.vibeSearchRepositoryProvider = vibeSearchRepositoryProvider;
    this.resultRetrierProvider = resultRetrierProvider;
  }

  @Override
  public PopularSearchInteractor get() {
    // Repository then retrier, in the interactor's constructor order. VibeInteractor_Factory wires
    // the same pair of types in the same order, so the two interactors share a repository or
    // retrier only if the providers return shared instances.
    return new PopularSearchInteractor(vibeSearchRepositoryProvider.get(), resultRetrierProvider.get());
  }

  public static PopularSearchInteractor_Factory create(
      Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider) {
    return new PopularSearchInteractor_Factory(vibeSearchRepositoryProvider, resultRetrierProvider);
  }
}
