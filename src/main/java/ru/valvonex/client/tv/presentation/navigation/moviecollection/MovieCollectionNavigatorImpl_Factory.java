/*
 * Dagger factory that builds a new MovieCollectionNavigatorImpl on each get call. It holds
 * providers for a navigator, resources and a purchaser. get asks each provider for a value in that
 * order, but only the navigator reaches the constructor, which takes no other argument.
 */
package ru.valvonex.client.tv.presentation.navigation.moviecollection;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.utils.Purchaser;

public final class MovieCollectionNavigatorImpl_Factory implements Factory<MovieCollectionNavigatorImpl> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Purchaser> purchaserProvider;

    /**
     * Public so that injection code can create it, while the implementation's constructor stays
     * package-private and is reached only from here.
     */
    public MovieCollectionNavigatorImpl_Factory(Provider<Navigator> navigatorProvider,
                                                Provider<Resources> resourcesProvider,
                                                Provider<Purchaser> purchaserProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.purchaserProvider = purchaserProvider;
    }

    @Override
    public MovieCollectionNavigatorImpl get() {
        Navigator navigator = navigatorProvider.get();
        resourcesProvider.get();
        purchaserProvider.get();
        return new MovieCollectionNavigatorImpl(navigator);
    }

}
