/*
 * Dagger factory that builds a BindCardScreen with its no-argument constructor on every get call,
 * holding no providers or state.
 */
package ru.valvonex.client.screensimpl.screenbindcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BindCardScreen_Factory implements Factory<BindCardScreen> {
  @Override
  public BindCardScreen get() {
    return new BindCardScreen();
  }

  /**
   * Keeps a single shared factory instance, created when this holder class is first initialized,
   * since a stateless factory needs no more than one.
   */
  public static final class InstanceHolder {
    static final BindCardScreen_Factory INSTANCE = new BindCardScreen_Factory();

    private InstanceHolder() {
    }
  }
}
