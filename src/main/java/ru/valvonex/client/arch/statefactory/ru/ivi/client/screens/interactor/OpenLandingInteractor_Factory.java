/*
 * Builds an OpenLandingInteractor from a Navigator and an OpenSubscriptionsManagementInteractor,
 * both pulled from Dagger Providers at get() time. BuySubscriptionOneClickInteractor_Factory and
 * OpenSubscriptionInteractor_Factory take the same two dependency types.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenLandingInteractor_Factory implements Factory<OpenLandingInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  public OpenLandingInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public OpenLandingInteractor get() {
    // Each call returns a new interactor, and the factory keeps no reference to what it built.
    return new OpenLandingInteractor(navigatorProvider.get(), openSubscriptionsManagementInteractorProvider.get());
  }
}
