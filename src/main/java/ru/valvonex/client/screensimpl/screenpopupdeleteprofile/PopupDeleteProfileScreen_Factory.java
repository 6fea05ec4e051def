/*
 * Supplies Dagger with PopupDeleteProfileScreen objects that take no constructor arguments, and
 * each get() call returns a newly built screen.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDeleteProfileScreen_Factory implements Factory<PopupDeleteProfileScreen> {
  @Override
  public PopupDeleteProfileScreen get() {
    return new PopupDeleteProfileScreen();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class; its
   * private constructor keeps the holder from being instantiated.
   */
  public static final class InstanceHolder {
    private static final PopupDeleteProfileScreen_Factory INSTANCE = new PopupDeleteProfileScreen_Factory();

    private InstanceHolder() {}
  }
}
