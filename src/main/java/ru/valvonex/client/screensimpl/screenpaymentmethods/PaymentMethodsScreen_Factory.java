/*
 * Supplies Dagger with PaymentMethodsScreen objects that take no constructor arguments, and each
 * get() call returns a newly built screen.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsScreen_Factory implements Factory<PaymentMethodsScreen> {
  @Override
  public PaymentMethodsScreen get() {
    return new PaymentMethodsScreen();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class; its
   * private constructor keeps the holder from being instantiated.
   */
  public static final class InstanceHolder {
    private static final PaymentMethodsScreen_Factory INSTANCE = new PaymentMethodsScreen_Factory();

    private InstanceHolder() {}
  }
}
