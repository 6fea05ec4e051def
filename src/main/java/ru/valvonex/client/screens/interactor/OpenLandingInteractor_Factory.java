/*
 * Supplies OpenLandingInteractor instances built from a navigator provider and a
 * subscriptions-management interactor provider. create stores both providers, and each get
 * resolves them and calls the constructor. No object is reused between calls. Its wiring matches
 * the one-click and open-subscription factories.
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
public final class OpenLandingInteractor_Factory implements Factory<OpenLandingInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  private OpenLandingInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public OpenLandingInteractor get() {
    // Every call resolves both providers and returns a new landing interactor. With create, the
    // management interactor is freshly built too.
    return new OpenLandingInteractor(
        navigatorProvider.get(),
        openSubscriptionsManagementInteractorProvider.get());
  }

  /**
   * Accepts the management dependency only as OpenSubscriptionsManagementInteractor_Factory, which
   * the private constructor then treats as a plain Provider.
   */
  public static OpenLandingInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsManagementInteractorProvider) {
    return new OpenLandingInteractor_Factory(navigatorProvider, openSubscriptionsManagementInteractorProvider);
  }
}
