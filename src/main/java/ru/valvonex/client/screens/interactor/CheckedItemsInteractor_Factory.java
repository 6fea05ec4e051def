/*
 * Dagger factory that builds a new CheckedItemsInteractor on each get call; create always returns
 * one shared factory instance kept in a holder class.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckedItemsInteractor_Factory implements Factory<CheckedItemsInteractor> {
    @Override
    public CheckedItemsInteractor get() {
        return new CheckedItemsInteractor();
    }

    public static CheckedItemsInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM loads this holder, and so builds INSTANCE, only when create first reads it.
     */
    public static final class InstanceHolder {
        public static final CheckedItemsInteractor_Factory INSTANCE = new CheckedItemsInteractor_Factory();

        private InstanceHolder() {
        }
    }
}
