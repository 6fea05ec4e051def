/*
 * Dagger factory binding ResourceManager: get() obtains a ResourceManagerImpl from its provider
 * and passes it through the static ActivityModule.provideResourceManager, so the stored module
 * instance is not consulted. A null result from that method makes checkNotNull throw a
 * NullPointerException carrying the given message.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.appcore.manager.ResourceManagerImpl;

public final class ActivityModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
    private final ActivityModule module;
    private final Provider<ResourceManagerImpl> resourceManagerImplProvider;

    @Override
    public final ResourceManager get() {
        return Preconditions.checkNotNull(ActivityModule.provideResourceManager(this.resourceManagerImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ActivityModule_ProvideResourceManagerFactory(ActivityModule module, Provider<ResourceManagerImpl> resourceManagerImplProvider) {
        this.module = module;
        this.resourceManagerImplProvider = resourceManagerImplProvider;
    }
}
