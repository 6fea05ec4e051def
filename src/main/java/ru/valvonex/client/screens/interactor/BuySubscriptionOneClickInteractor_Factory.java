/*
 * Supplies BuySubscriptionOneClickInteractor instances from a navigator provider and a
 * subscriptions-management interactor provider. create wires the two providers in once, and every
 * get asks each provider for a value and constructs a new interactor from them. Compared with the
 * plain buy and trial factories, it needs no runner or billing repository.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuySubscriptionOneClickInteractor_Factory implements Factory<BuySubscriptionOneClickInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  private BuySubscriptionOneClickInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public BuySubscriptionOneClickInteractor get() {
    // A new interactor is built on every call. Through create, the second argument comes from
    // OpenSubscriptionsManagementInteractor_Factory, so it is also a new instance each time.
    return new BuySubscriptionOneClickInteractor(
        navigatorProvider.get(),
        openSubscriptionsManagementInteractorProvider.get());
  }

  /**
   * The management argument must be that concrete factory, which narrows what callers may pass
   * compared with the private constructor's Provider parameter.
   */
  public static BuySubscriptionOneClickInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsManagementInteractorProvider) {
    return new BuySubscriptionOneClickInteractor_Factory(navigatorProvider, openSubscriptionsManagementInteractorProvider);
  }
}
