/*
 * Dagger factory for VendorCheckerImpl, which needs no dependencies, so one shared factory
 * instance serves all callers.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorCheckerImpl_Factory implements Factory {
  @Override
  public final Object get() {
    // A new VendorCheckerImpl is built on every call. Only the factory itself is shared.
    return new VendorCheckerImpl();
  }

  public static VendorCheckerImpl_Factory create() {
    // The holder class is initialized on first use of INSTANCE, so the shared factory is created
    // lazily, once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final VendorCheckerImpl_Factory INSTANCE = new VendorCheckerImpl_Factory();

    private InstanceHolder() {}
  }
}
