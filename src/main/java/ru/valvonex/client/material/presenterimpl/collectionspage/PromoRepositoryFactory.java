/*
 * Static factory that returns a new PromoRepositoryImpl on every call.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import java.io.Serializable;

public final class PromoRepositoryFactory implements Serializable {
    public static PromoRepository createPromoRepository() {
        return new PromoRepositoryImpl();
    }
}
