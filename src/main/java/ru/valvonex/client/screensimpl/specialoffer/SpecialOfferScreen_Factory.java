/*
 * Creates SpecialOfferScreen objects through the no-argument constructor on every get() call. The
 * stateless factory is shared through InstanceHolder's single static instance.
 */
package ru.valvonex.client.screensimpl.specialoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferScreen_Factory implements Factory<SpecialOfferScreen> {
  @Override
  public SpecialOfferScreen get() {
    return new SpecialOfferScreen();
  }

  public static final class InstanceHolder {
    static final SpecialOfferScreen_Factory INSTANCE = new SpecialOfferScreen_Factory();

    private InstanceHolder() {
    }
  }
}
