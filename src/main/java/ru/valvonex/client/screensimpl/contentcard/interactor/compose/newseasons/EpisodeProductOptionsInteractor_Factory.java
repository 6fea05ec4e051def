/*
 * Builds an EpisodeProductOptionsInteractor for dependency injection from a single
 * BillingRepository provider. Each get() asks the provider for a repository and hands it to a new
 * interactor, so the provider, not this factory, decides whether the repository is shared.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeProductOptionsInteractor_Factory implements Factory<EpisodeProductOptionsInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public EpisodeProductOptionsInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public EpisodeProductOptionsInteractor get() {
    return new EpisodeProductOptionsInteractor(billingRepositoryProvider.get());
  }
}
