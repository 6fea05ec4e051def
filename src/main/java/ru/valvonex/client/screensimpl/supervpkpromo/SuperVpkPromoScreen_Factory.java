/*
 * Creates SuperVpkPromoScreen objects through the no-argument constructor on each get() call.
 * InstanceHolder shares a single factory, because the factory keeps no state.
 */
package ru.valvonex.client.screensimpl.supervpkpromo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkPromoScreen_Factory implements Factory<SuperVpkPromoScreen> {
  @Override
  public SuperVpkPromoScreen get() {
    return new SuperVpkPromoScreen();
  }

  public static final class InstanceHolder {
    static final SuperVpkPromoScreen_Factory INSTANCE = new SuperVpkPromoScreen_Factory();

    private InstanceHolder() {
    }
  }
}
