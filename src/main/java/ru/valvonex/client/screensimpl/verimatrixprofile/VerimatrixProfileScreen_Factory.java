/*
 * Produces a new VerimatrixProfileScreen for Dagger on each get() call, with no constructor
 * arguments.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerimatrixProfileScreen_Factory implements Factory<VerimatrixProfileScreen> {
  @Override
  public VerimatrixProfileScreen get() {
    return new VerimatrixProfileScreen();
  }

  /**
   * Its static initializer builds one factory when the holder class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new VerimatrixProfileScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
