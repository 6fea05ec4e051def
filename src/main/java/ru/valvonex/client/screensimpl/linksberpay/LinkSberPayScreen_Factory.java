/*
 * Supplies LinkSberPayScreen instances through Dagger's Factory interface by invoking the screen's
 * no-argument constructor; the factory holds no state and needs no providers.
 */
package ru.valvonex.client.screensimpl.linksberpay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkSberPayScreen_Factory implements Factory<LinkSberPayScreen> {
  @Override
  public LinkSberPayScreen get() {
    return new LinkSberPayScreen();
  }

  public static final class InstanceHolder {
    static {
      new LinkSberPayScreen_Factory();
    }

    /**
     * A private constructor keeps the holder itself from being instantiated.
     */
    private InstanceHolder() {}
  }
}
