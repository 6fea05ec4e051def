/*
 * Dagger factory for TvPlusScreen, which takes no constructor arguments, so get() returns a new
 * screen on every call.
 */
package ru.valvonex.client.screensimpl.tvplus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvPlusScreen_Factory implements Factory<TvPlusScreen> {
  @Override
  public TvPlusScreen get() {
    return new TvPlusScreen();
  }

  /**
   * Initializing this holder runs its static block once, constructing one factory, and the private
   * constructor keeps the holder from being instantiated.
   */
  public static final class InstanceHolder {
    static {
      new TvPlusScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
