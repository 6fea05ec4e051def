/*
 * Builds a BuySubscriptionOneClickInteractor from a Navigator and an
 * OpenSubscriptionsManagementInteractor, each taken from its Dagger Provider when get() runs
 * rather than when the factory is created.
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
public final class BuySubscriptionOneClickInteractor_Factory implements Factory<BuySubscriptionOneClickInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  public BuySubscriptionOneClickInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public BuySubscriptionOneClickInteractor get() {
    // A fresh interactor is built on every call, and the navigator provider is asked first, so if
    // it throws, the second provider is never queried.
    return new BuySubscriptionOneClickInteractor(navigatorProvider.get(), openSubscriptionsManagementInteractorProvider.get());
  }
}
