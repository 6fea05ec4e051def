/*
 * Static factory that creates a new CollectionsRepositoryImpl or BundlesRepositoryImpl on every
 * call. The factory keeps no state, so each caller gets its own repository instance.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import java.io.Serializable;

import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepository;
import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepositoryImpl;

public final class CollectionsRepositoryFactory implements Serializable {
    public static CollectionsRepository createCollectionsRepository() {
        return new CollectionsRepositoryImpl();
    }

    public static BundlesRepository createBundlesRepository() {
        return new BundlesRepositoryImpl();
    }
}
