/*
 * Supplies dependency-free PopupContinueWatchScreen instances, and keeps one shared factory in a
 * lazily loaded holder class.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupContinueWatchScreen_Factory implements Factory<PopupContinueWatchScreen> {
  @Override
  public PopupContinueWatchScreen get() {
    return new PopupContinueWatchScreen();
  }

  public static final class InstanceHolder {
    /**
     * Created by JVM class initialization the first time InstanceHolder is touched, so it is built
     * once without explicit locking.
     */
    static final PopupContinueWatchScreen_Factory INSTANCE = new PopupContinueWatchScreen_Factory();

    private InstanceHolder() {}
  }
}
