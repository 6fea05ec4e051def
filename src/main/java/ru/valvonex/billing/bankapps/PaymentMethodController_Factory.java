/*
 * Builds a PaymentMethodController for Dagger from a single IntentStarter provider. The provider
 * is stored at construction and read only in get(). Every get() call creates a new controller
 * around whatever IntentStarter the provider returns at that moment, and the factory keeps no
 * reference to it.
 */
package ru.valvonex.billing.bankapps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.IntentStarter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodController_Factory implements Factory<PaymentMethodController> {
  public final Provider<IntentStarter> intentStarterProvider;

  public PaymentMethodController_Factory(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  @Override
  public PaymentMethodController get() {

    IntentStarter intentStarterProvider = this.intentStarterProvider.get();
    return new PaymentMethodController(intentStarterProvider);
  }
}
