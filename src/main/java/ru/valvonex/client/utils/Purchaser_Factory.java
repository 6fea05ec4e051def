/*
 * Dagger factory whose single shared instance builds a new Purchaser with its no-argument
 * constructor on each get call.
 */
package ru.valvonex.client.utils;

import dagger.internal.Factory;

public final class Purchaser_Factory implements Factory<Purchaser> {
    private static final Purchaser_Factory INSTANCE = new Purchaser_Factory();

    public final Purchaser get() {
        return new Purchaser();
    }

    public static Purchaser_Factory create() {
        return INSTANCE;
    }
}
