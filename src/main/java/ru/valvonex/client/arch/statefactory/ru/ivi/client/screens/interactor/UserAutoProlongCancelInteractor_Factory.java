/*
 * Builds a UserAutoProlongCancelInteractor from four Dagger Providers: an rx BillingRepository, a
 * Navigator, a StringResourceWrapper and a SubscriptionController. The constructor stores them
 * unchanged, and get() reads all four, in that order, for each new interactor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAutoProlongCancelInteractor_Factory implements Factory<UserAutoProlongCancelInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * No argument is checked, so a null provider is accepted here and fails with a
   * NullPointerException only when get() reaches it.
   */
  public UserAutoProlongCancelInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public UserAutoProlongCancelInteractor get() {
    // A provider that throws stops the ones after it, so the subscription controller is read last
    // and only if the three before it succeed.
    return new UserAutoProlongCancelInteractor(billingRepositoryProvider.get(), navigatorProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
  }
}
