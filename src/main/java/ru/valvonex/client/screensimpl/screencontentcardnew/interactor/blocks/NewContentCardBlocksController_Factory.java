/*
 * Supplies NewContentCardBlocksController objects, which take no dependencies. create hands out
 * one shared factory, and every get call on it builds a separate controller.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks;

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
public final class NewContentCardBlocksController_Factory implements Factory {
  @Override
  public final Object get() {
    return new NewContentCardBlocksController();
  }

  public static NewContentCardBlocksController_Factory create() {
    // Each call returns the same INSTANCE. It is built when InstanceHolder is first used, and the
    // JVM's class-initialization rules make that happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final NewContentCardBlocksController_Factory INSTANCE = new NewContentCardBlocksController_Factory();

    private InstanceHolder() {
    }
  }
}
