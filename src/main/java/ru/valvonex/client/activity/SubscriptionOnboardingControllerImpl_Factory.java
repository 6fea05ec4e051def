/*
 * Dagger factory that makes a new SubscriptionOnboardingControllerImpl on every get call, with no
 * caching of its own. The interactor and the alive runner are taken from their providers at that
 * moment, so whether controllers share them depends on how those providers are scoped.
 */
package ru.valvonex.client.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.interactor.SaveOnboardingPassedInteractor;

/**
 * Builds SubscriptionOnboardingControllerImpl from its providers, in the order of its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionOnboardingControllerImpl_Factory implements Factory<SubscriptionOnboardingControllerImpl> {
  public final Provider<SaveOnboardingPassedInteractor> saveOnboardingPassedInteractorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public SubscriptionOnboardingControllerImpl_Factory(Provider<SaveOnboardingPassedInteractor> saveOnboardingPassedInteractorProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.saveOnboardingPassedInteractorProvider = saveOnboardingPassedInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public SubscriptionOnboardingControllerImpl get() {
    // The providers are read only here, never in the constructor, so a provider that fails does so
    // at get time rather than when the factory is made.
    return new SubscriptionOnboardingControllerImpl(saveOnboardingPassedInteractorProvider.get(), aliveRunnerProvider.get());
  }
}
