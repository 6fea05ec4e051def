/*
 * Creates AppStatesGraph instances for dependency injection. The graph needs no dependencies, so
 * one stateless factory is shared through a lazily loaded holder class.
 */
package ru.valvonex.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStatesGraph_Factory implements Factory<AppStatesGraph> {
  @Override
  public AppStatesGraph get() {
    return new AppStatesGraph();
  }

  /**
   * Always returns the same holder instance, while get() still creates a new AppStatesGraph on
   * each call.
   */
  public static AppStatesGraph_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final AppStatesGraph_Factory INSTANCE = new AppStatesGraph_Factory();

    private InstanceHolder() {}
  }
}
