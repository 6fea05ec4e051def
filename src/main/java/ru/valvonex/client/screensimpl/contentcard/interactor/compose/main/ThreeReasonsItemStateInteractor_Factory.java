/*
 * Supplies ThreeReasonsItemStateInteractor objects, which take no constructor arguments, through a
 * single stateless factory returned by create().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeReasonsItemStateInteractor_Factory implements Factory<ThreeReasonsItemStateInteractor> {
  @Override
  public ThreeReasonsItemStateInteractor get() {
    return new ThreeReasonsItemStateInteractor();
  }

  public static ThreeReasonsItemStateInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * This instance sits in a nested class, so the JVM creates it only when create() first reads
     * it, and exactly once.
     */
    public static final ThreeReasonsItemStateInteractor_Factory INSTANCE = new ThreeReasonsItemStateInteractor_Factory();

    private InstanceHolder() {}
  }
}
