/*
 * Creates SuperVpkModernScreen objects by calling the no-argument constructor on every get(). The
 * factory is stateless, so InstanceHolder shares one instance of it.
 */
package ru.valvonex.client.screensimpl.supervpkmodern;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkModernScreen_Factory implements Factory<SuperVpkModernScreen> {
  @Override
  public SuperVpkModernScreen get() {
    return new SuperVpkModernScreen();
  }

  public static final class InstanceHolder {
    static final SuperVpkModernScreen_Factory INSTANCE = new SuperVpkModernScreen_Factory();

    private InstanceHolder() {
    }
  }
}
