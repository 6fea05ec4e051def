/*
 * Builds OpenSubscriptionInteractor instances from a navigator provider and a
 * subscriptions-management interactor provider. create fixes the two providers, and every get
 * pulls one value from each and constructs a new interactor. The factory holds nothing besides the
 * two providers, so repeated get calls never return the same object.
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
public final class OpenSubscriptionInteractor_Factory implements Factory<OpenSubscriptionInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  private OpenSubscriptionInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public OpenSubscriptionInteractor get() {
    // Both dependencies are resolved on every call, in the same order as the constructor
    // parameters.
    return new OpenSubscriptionInteractor(
        navigatorProvider.get(),
        openSubscriptionsManagementInteractorProvider.get());
  }

  /**
   * The management argument must be the concrete OpenSubscriptionsManagementInteractor_Factory, so
   * through this path each interactor gets its own new management interactor.
   */
  public static OpenSubscriptionInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsManagementInteractorProvider) {
    return new OpenSubscriptionInteractor_Factory(navigatorProvider, openSubscriptionsManagementInteractorProvider);
  }
}
