/*
 * Creates FlowScreen objects for Dagger; there are no dependencies to resolve, so every get() call
 * simply constructs and returns a new FlowScreen.
 */
package ru.valvonex.client.screensimpl.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FlowScreen_Factory implements Factory<FlowScreen> {
  @Override
  public FlowScreen get() {
    return new FlowScreen();
  }

  public static final class InstanceHolder {
    private static final FlowScreen_Factory INSTANCE = new FlowScreen_Factory();

    private InstanceHolder() {}
  }
}
