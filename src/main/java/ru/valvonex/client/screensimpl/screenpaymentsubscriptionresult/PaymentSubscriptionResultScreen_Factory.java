/*
 * Supplies Dagger with PaymentSubscriptionResultScreen objects that need no dependencies, and
 * get() builds a fresh screen each time it is called.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSubscriptionResultScreen_Factory implements Factory<PaymentSubscriptionResultScreen> {
  @Override
  public PaymentSubscriptionResultScreen get() {
    return new PaymentSubscriptionResultScreen();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class; the
   * private constructor keeps the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    private static final PaymentSubscriptionResultScreen_Factory INSTANCE = new PaymentSubscriptionResultScreen_Factory();

    private InstanceHolder() {}
  }
}
