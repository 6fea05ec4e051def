/*
 * Builds a new SimpleLoaderScreen on every get(), with no inputs.
 */
package ru.valvonex.client.screensimpl.screensimpleloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleLoaderScreen_Factory implements Factory<SimpleLoaderScreen> {
  @Override
  public SimpleLoaderScreen get() {
    return new SimpleLoaderScreen();
  }

  /**
   * The JVM initializes this class, and with it INSTANCE, only once and on first use, which yields
   * one shared factory without explicit locking.
   */
  public static final class InstanceHolder {
    @SuppressWarnings("ConstantName")
    private static final SimpleLoaderScreen_Factory INSTANCE = new SimpleLoaderScreen_Factory();

    private InstanceHolder() {
    }
  }
}
