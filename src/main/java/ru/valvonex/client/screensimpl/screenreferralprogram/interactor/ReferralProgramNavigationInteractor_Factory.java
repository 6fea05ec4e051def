/*
 * Creates ReferralProgramNavigationInteractor instances for the Dagger graph from a single
 * Navigator provider.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReferralProgramNavigationInteractor_Factory implements Factory<ReferralProgramNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ReferralProgramNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReferralProgramNavigationInteractor get() {
    // Each call builds a new interactor, so every instance registers its own pair of event
    // handlers against whichever Navigator the provider returns.
    return new ReferralProgramNavigationInteractor(navigatorProvider.get());
  }
}
