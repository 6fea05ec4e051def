/*
 * Builds an OpenSubscriptionsManagementInteractor from a single Navigator provider. Five other
 * factories in this package list this interactor type as a constructor argument.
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
public final class OpenSubscriptionsManagementInteractor_Factory implements Factory<OpenSubscriptionsManagementInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public OpenSubscriptionsManagementInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenSubscriptionsManagementInteractor get() {
    // The navigator is fetched on each call, so every new interactor gets whatever the provider
    // returns at that moment.
    return new OpenSubscriptionsManagementInteractor(navigatorProvider.get());
  }
}
