/*
 * Stateless Dagger factory that builds AppBuildConfigurationImpl with its no-argument constructor
 * and shares one factory object through a holder class.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppBuildConfigurationImpl_Factory implements Factory<AppBuildConfigurationImpl> {
  @Override
  public AppBuildConfigurationImpl get() {
    return new AppBuildConfigurationImpl();
  }

  public static AppBuildConfigurationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is created when InstanceHolder is first loaded, which happens on the first create()
   * call; get() still returns a new object each time.
   */
  public static final class InstanceHolder {
    public static final AppBuildConfigurationImpl_Factory INSTANCE = new AppBuildConfigurationImpl_Factory();

    private InstanceHolder() {}
  }
}
