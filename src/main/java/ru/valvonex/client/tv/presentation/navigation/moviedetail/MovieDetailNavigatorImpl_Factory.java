/*
 * Dagger factory that asks the navigator, resources and purchaser providers for values on every
 * get call. It passes all three to the package-private MovieDetailNavigatorImpl constructor, so
 * each call yields a new navigator built from whatever each provider returns at that moment.
 */
package ru.valvonex.client.tv.presentation.navigation.moviedetail;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.utils.Purchaser;

public final class MovieDetailNavigatorImpl_Factory implements Factory<MovieDetailNavigatorImpl> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Purchaser> purchaserProvider;

    public MovieDetailNavigatorImpl_Factory(Provider<Navigator> navigatorProvider,
                                            Provider<Resources> resourcesProvider,
                                            Provider<Purchaser> purchaserProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.purchaserProvider = purchaserProvider;
    }

    @Override
    public MovieDetailNavigatorImpl get() {
        // The argument order must match the constructor: navigator, then resources, then
        // purchaser.
        return new MovieDetailNavigatorImpl(
                navigatorProvider.get(), resourcesProvider.get(), purchaserProvider.get()
        );
    }

}
