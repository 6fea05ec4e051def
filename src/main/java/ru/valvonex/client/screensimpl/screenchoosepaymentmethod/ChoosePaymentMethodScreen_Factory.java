/*
 * Dagger factory for ChoosePaymentMethodScreen with no dependencies. Each get() call returns a
 * freshly constructed screen, and the factory holds no state between calls.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentMethodScreen_Factory implements Factory<ChoosePaymentMethodScreen> {
  @Override
  public final ChoosePaymentMethodScreen get() {
    return new ChoosePaymentMethodScreen();
  }

  public static final class InstanceHolder {
    static {
      new ChoosePaymentMethodScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
