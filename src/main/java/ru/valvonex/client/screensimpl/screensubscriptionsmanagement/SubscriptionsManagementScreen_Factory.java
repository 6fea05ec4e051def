/*
 * Returns a new SubscriptionsManagementScreen from its no-argument constructor on every get()
 * call.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsManagementScreen_Factory implements Factory<SubscriptionsManagementScreen> {
    @Override
    public SubscriptionsManagementScreen get() { 
        return new SubscriptionsManagementScreen();
    }

    /**
     * INSTANCE is initialized exactly once, when InstanceHolder is first initialized, and is
     * private to this factory.
     */
    public static final class InstanceHolder {
        private static final SubscriptionsManagementScreen_Factory INSTANCE = new SubscriptionsManagementScreen_Factory();

        private InstanceHolder() {}
    }
}
