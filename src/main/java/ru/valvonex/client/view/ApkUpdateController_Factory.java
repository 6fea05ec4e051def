/*
 * Supplies ApkUpdateController objects: get() constructs a new one on every call, and create()
 * hands out one shared factory.
 */
package ru.valvonex.client.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApkUpdateController_Factory implements Factory<ApkUpdateController> {
  @Override
  public ApkUpdateController get() {
    return new ApkUpdateController();
  }

  public static ApkUpdateController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  public static final class InstanceHolder {
    public static final ApkUpdateController_Factory INSTANCE = new ApkUpdateController_Factory();

    private InstanceHolder() {
    }
  }
}
