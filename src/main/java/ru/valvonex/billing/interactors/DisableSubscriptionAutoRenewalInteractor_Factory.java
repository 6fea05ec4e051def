/*
 * Hands out DisableSubscriptionAutoRenewalInteractor objects for Dagger, each built from the one
 * PollRepository provider stored at construction.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.flow.PollRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DisableSubscriptionAutoRenewalInteractor_Factory implements Factory<DisableSubscriptionAutoRenewalInteractor> {
  public final Provider<PollRepository> mPollRepositoryProvider;

  public DisableSubscriptionAutoRenewalInteractor_Factory(
      Provider<PollRepository> mPollRepositoryProvider) {
    this.mPollRepositoryProvider = mPollRepositoryProvider;
  }

  // Resolves the repository provider on every call and wraps the result in a new interactor, so
  // each call gives a distinct instance.
  @Override
  public DisableSubscriptionAutoRenewalInteractor get() {
    return new DisableSubscriptionAutoRenewalInteractor(mPollRepositoryProvider.get());
  }
}
