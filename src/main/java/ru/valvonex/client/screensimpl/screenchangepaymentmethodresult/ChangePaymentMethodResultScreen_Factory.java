/*
 * Dagger factory for ChangePaymentMethodResultScreen with no injected dependencies and no fields.
 * Each get() call returns a newly constructed screen, so repeated calls never return the same
 * object.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePaymentMethodResultScreen_Factory implements Factory<ChangePaymentMethodResultScreen> {
  @Override
  public final ChangePaymentMethodResultScreen get() {
    return new ChangePaymentMethodResultScreen();
  }

  public static final class InstanceHolder {
    static {
      new ChangePaymentMethodResultScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
