/*
 * Supplies UserSharingLeaveInteractor instances to Dagger. The constructor only stores the four
 * providers for the billing repository, navigator, user controller and strings wrapper, and
 * nothing is resolved until get() runs. Each get() call asks every provider for a value and builds
 * a new interactor from them. Any sharing of those dependencies therefore comes from how the
 * providers themselves are scoped, not from this factory.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Factory for UserSharingLeaveInteractor
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class UserSharingLeaveInteractor_Factory implements dagger.internal.Factory<UserSharingLeaveInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Only keeps references; no provider is called here, so building the factory resolves none of
  // the four dependencies.
  public UserSharingLeaveInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public UserSharingLeaveInteractor get() {
    // Arguments follow the interactor constructor's order (billing, navigator, user controller,
    // strings), and Java evaluates them left to right, so the billing provider always runs first.
    return new UserSharingLeaveInteractor(billingRepositoryProvider.get(), navigatorProvider.get(), userControllerProvider.get(), stringsProvider.get());
  }
}
