/*
 * Creates a new SubscriptionOnboardingNavigationInteractor on every get() call, wrapping the
 * Navigator obtained from its one provider at that moment.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class SubscriptionOnboardingNavigationInteractor_Factory implements Factory<SubscriptionOnboardingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SubscriptionOnboardingNavigationInteractor_Factory(
      Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SubscriptionOnboardingNavigationInteractor get() {
    // The same Navigator type is also passed directly to SubscriptionOnboardingScreenPresenter
    // through that factory's own provider.
    return new SubscriptionOnboardingNavigationInteractor(navigatorProvider.get());
  }
}
