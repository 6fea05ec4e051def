/*
 * Supplies LogcatInteractor objects, which need no dependencies, so one shared factory serves
 * every request.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogcatInteractor_Factory implements Factory<LogcatInteractor> {
  @Override
  public LogcatInteractor get() {
    return new LogcatInteractor();
  }

  public static LogcatInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM loads this holder class only on first access from create, so INSTANCE is built once,
   * lazily, with no explicit locking.
   */
  public static final class InstanceHolder {
    public static final LogcatInteractor_Factory INSTANCE = new LogcatInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
