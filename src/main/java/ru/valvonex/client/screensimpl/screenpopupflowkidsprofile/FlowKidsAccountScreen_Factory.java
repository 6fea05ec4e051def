/*
 * Supplies FlowKidsAccountScreen instances through Dagger's Factory interface. The screen takes no
 * dependencies, so get only calls its no-argument constructor and returns a new screen on every
 * call.
 */
package ru.valvonex.client.screensimpl.screenpopupflowkidsprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowKidsAccountScreen_Factory implements Factory<FlowKidsAccountScreen> {
  @Override
  public FlowKidsAccountScreen get() {
    return new FlowKidsAccountScreen();
  }

  public static final class InstanceHolder {
    static {
      new FlowKidsAccountScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
