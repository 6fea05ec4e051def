/*
 * Dagger factory for RocketContentPage, which needs no dependencies: get() builds a fresh instance
 * on every call, and create() returns one shared factory.
 */
package ru.valvonex.client.screensimpl.fadedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketContentPage_Factory implements Factory<RocketContentPage> {
  @Override
  public RocketContentPage get() {
    return new RocketContentPage();
  }

  public static RocketContentPage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM loads this holder class only on first use, so the shared factory is made when create()
   * first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final RocketContentPage_Factory INSTANCE = new RocketContentPage_Factory();

    private InstanceHolder() {
    }
  }
}
