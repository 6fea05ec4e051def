/*
 * Creates a RecommendationsRequestInteractor on each get() call and passes it the repository that
 * its single provider currently supplies.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendationsRequestInteractor_Factory implements Factory<RecommendationsRequestInteractor> {
  // Held rather than resolved up front, so the repository is looked up only when get() runs.
  public final Provider<RecommendationsRequestRepository> repositoryProvider;

  public RecommendationsRequestInteractor_Factory(
      Provider<RecommendationsRequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendationsRequestInteractor get() {
    // Nothing is cached here, so any reuse of the repository or the interactor is up to the
    // provider and the caller.
    return new RecommendationsRequestInteractor(repositoryProvider.get());
  }
}
