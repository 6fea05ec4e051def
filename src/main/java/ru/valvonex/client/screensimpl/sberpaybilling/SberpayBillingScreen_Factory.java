/*
 * Supplies SberpayBillingScreen instances with no dependencies.
 */
package ru.valvonex.client.screensimpl.sberpaybilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SberpayBillingScreen_Factory implements Factory<SberpayBillingScreen> {
  @Override
  public final SberpayBillingScreen get() {
    return new SberpayBillingScreen();
  }

  public static final class InstanceHolder {
    static {
      new SberpayBillingScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
