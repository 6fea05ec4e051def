/*
 * Supplies PurchaserImpl instances for Dagger. The create method returns one shared factory, and
 * each get call builds a new PurchaserImpl with no collaborators set.
 */
package ru.valvonex.client.utils;

import dagger.internal.Factory;

/**
 * factory for constructing {@link PurchaserImpl} instances
 */
public final class PurchaserImpl_Factory implements Factory<PurchaserImpl> {

    private static final PurchaserImpl_Factory INSTANCE = new PurchaserImpl_Factory();

    @Override
    public PurchaserImpl get() {
        return new PurchaserImpl();
    }

    @SuppressWarnings("WeakerAccess")
    public static PurchaserImpl_Factory create() {
        return INSTANCE;
    }
}
