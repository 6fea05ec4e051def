/*
 * Creates a new NotificationsScreen with its no-argument constructor on each get() call; it needs
 * no injected dependencies.
 */
package ru.valvonex.client.screensimpl.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreen_Factory implements Factory<NotificationsScreen> {
    @Override
    public final NotificationsScreen get() {
        return new NotificationsScreen();
    }

    /**
     * The static initializer runs only on first use of this holder class, and the private
     * constructor stops it from being instantiated.
     */
    public static final class InstanceHolder {
        static {
            new NotificationsScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
