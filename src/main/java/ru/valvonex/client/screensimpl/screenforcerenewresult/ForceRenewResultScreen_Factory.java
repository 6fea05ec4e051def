/*
 * Supplies ForceRenewResultScreen objects through the raw Factory interface, so callers cast the
 * returned Object. The screen takes no dependencies.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceRenewResultScreen_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a separate screen.
    return new ForceRenewResultScreen();
  }

  public static final class InstanceHolder {
    static {
      new ForceRenewResultScreen_Factory();
    }

    private InstanceHolder() {
    }
  }
}
