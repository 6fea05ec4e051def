/*
 * Supplies RocketAddCardInteractor instances through a factory that needs no dependencies, so one
 * shared factory object can serve every caller.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketAddCardInteractor_Factory implements Factory<RocketAddCardInteractor> {
  @Override
  public final RocketAddCardInteractor get() {
    return new RocketAddCardInteractor();
  }

  public static RocketAddCardInteractor_Factory create() {
    // INSTANCE is built when InstanceHolder is first loaded, which the JVM does once, so every
    // create() call returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final RocketAddCardInteractor_Factory INSTANCE = new RocketAddCardInteractor_Factory();

    private InstanceHolder() {}
  }
}
