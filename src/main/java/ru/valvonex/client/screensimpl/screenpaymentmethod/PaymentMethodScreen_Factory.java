/*
 * Supplies Dagger with PaymentMethodScreen objects that need no dependencies, and get() constructs
 * a fresh screen on every call.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodScreen_Factory implements Factory<PaymentMethodScreen> {
  @Override
  public PaymentMethodScreen get() {
    return new PaymentMethodScreen();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class; the
   * private constructor keeps the holder from being instantiated.
   */
  public static final class InstanceHolder {
    private static final PaymentMethodScreen_Factory INSTANCE = new PaymentMethodScreen_Factory();

    private InstanceHolder() {}
  }
}
