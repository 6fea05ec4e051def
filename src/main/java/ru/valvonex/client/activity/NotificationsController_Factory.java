/*
 * Provides NotificationsController objects through the raw Provider interface and creates a new
 * one on every get call; InstanceHolder keeps one shared factory.
 */
package ru.valvonex.client.activity;

import javax.inject.Provider;

public final class NotificationsController_Factory implements Provider {
    @Override
    public final Object get() {
        return new NotificationsController();
    }

    public static final class InstanceHolder {
        public static final NotificationsController_Factory INSTANCE = new NotificationsController_Factory();
    }
}
