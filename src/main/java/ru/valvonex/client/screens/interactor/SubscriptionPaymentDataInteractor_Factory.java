/*
 * Supplies SubscriptionPaymentDataInteractor objects for injection; it has no inputs, so one
 * shared factory is handed out and each get call constructs a new interactor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

public final class SubscriptionPaymentDataInteractor_Factory implements Factory<SubscriptionPaymentDataInteractor> {
  @Override
  public SubscriptionPaymentDataInteractor get() {
    return newInstance();
  }

  public static SubscriptionPaymentDataInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionPaymentDataInteractor newInstance() {
    return new SubscriptionPaymentDataInteractor();
  }

  /**
   * Holder class defers building the shared factory until create first touches it, and JVM class
   * initialization builds it once.
   */
  static final class InstanceHolder {
    private static final SubscriptionPaymentDataInteractor_Factory INSTANCE = new SubscriptionPaymentDataInteractor_Factory();
  }
}
