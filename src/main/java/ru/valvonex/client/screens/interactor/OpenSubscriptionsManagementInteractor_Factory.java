/*
 * Builds OpenSubscriptionsManagementInteractor from a single navigator provider. Its factory is
 * the dependency accepted by the create methods of the buy, one-click, trial, landing and
 * open-subscription factories, so those graphs all start here.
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
public final class OpenSubscriptionsManagementInteractor_Factory implements Factory<OpenSubscriptionsManagementInteractor> {
  public final Provider<Navigator> navigatorProvider;

  private OpenSubscriptionsManagementInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenSubscriptionsManagementInteractor get() {
    // A new management interactor is created on every call, with whatever navigator the provider
    // yields at that moment.
    return new OpenSubscriptionsManagementInteractor(navigatorProvider.get());
  }

  /**
   * Accepts any Navigator provider, unlike the other create methods, which narrow some arguments
   * to concrete factory types.
   */
  public static OpenSubscriptionsManagementInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new OpenSubscriptionsManagementInteractor_Factory(navigatorProvider);
  }
}
