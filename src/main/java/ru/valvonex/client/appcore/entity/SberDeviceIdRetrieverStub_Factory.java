/*
 * Supplies SberDeviceIdRetrieverStub, which needs no dependencies, so get() just constructs it and
 * the factory holds no provider fields.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds SberDeviceIdRetrieverStub, which takes nothing; create() hands out the one shared
 * factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SberDeviceIdRetrieverStub_Factory implements Factory<SberDeviceIdRetrieverStub> {
  @Override
  public SberDeviceIdRetrieverStub get() {
    return new SberDeviceIdRetrieverStub();
  }

  public static SberDeviceIdRetrieverStub_Factory create() {
    // The holder class is initialized on first use, so the shared factory is created lazily on the
    // first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final SberDeviceIdRetrieverStub_Factory INSTANCE = new SberDeviceIdRetrieverStub_Factory();
  }
}
