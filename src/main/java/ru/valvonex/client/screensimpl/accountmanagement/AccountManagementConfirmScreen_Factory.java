/*
 * Supplies Dagger with AccountManagementConfirmScreen objects through get, which needs no
 * dependencies and returns a separate new screen each time it is called.
 */
package ru.valvonex.client.screensimpl.accountmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountManagementConfirmScreen_Factory implements Factory<AccountManagementConfirmScreen> {
    public static final class InstanceHolder {
        static {
            new AccountManagementConfirmScreen_Factory();
        }

        /**
         * The private constructor keeps the holder from being instantiated, so only its static
         * block runs.
         */
        private InstanceHolder() {}
    }

    @Override
    public AccountManagementConfirmScreen get() {
        return new AccountManagementConfirmScreen();
    }
}
