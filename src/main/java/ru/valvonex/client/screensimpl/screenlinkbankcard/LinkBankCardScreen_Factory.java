/*
 * Supplies LinkBankCardScreen objects through the raw Factory interface, so callers cast the
 * returned Object. The screen takes no dependencies.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinkBankCardScreen_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call creates a separate screen.
    return new LinkBankCardScreen();
  }

  public static final class InstanceHolder {
    static {
      new LinkBankCardScreen_Factory();
    }

    private InstanceHolder() {
    }
  }
}
