/*
 * Builds an OpenSubscriptionInteractor from a Navigator and an
 * OpenSubscriptionsManagementInteractor supplied by Dagger Providers.
 * BuySubscriptionInteractor_Factory in this package takes this interactor type as one of its own
 * arguments.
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
public final class OpenSubscriptionInteractor_Factory implements Factory<OpenSubscriptionInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  public OpenSubscriptionInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public OpenSubscriptionInteractor get() {
    // Nothing is resolved until this call, and a new instance comes back each time, with the
    // navigator provider read before the management interactor provider.
    return new OpenSubscriptionInteractor(navigatorProvider.get(), openSubscriptionsManagementInteractorProvider.get());
  }
}
