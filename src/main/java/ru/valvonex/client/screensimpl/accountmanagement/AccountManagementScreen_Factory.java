/*
 * Lets Dagger obtain AccountManagementScreen objects: the factory holds no providers, so get
 * simply constructs a new screen per call.
 */
package ru.valvonex.client.screensimpl.accountmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountManagementScreen_Factory implements Factory<AccountManagementScreen> {
    public static final class InstanceHolder {
        static {
            new AccountManagementScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public AccountManagementScreen get() {
        // No instance is cached here, so two calls yield two distinct screens.
        return new AccountManagementScreen();
    }
}
