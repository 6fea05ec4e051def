/*
 * Dagger factory for DefaultSearchPresetRepository. It lives in the same package because that
 * class's constructor is package-private.
 */
package ru.valvonex.client.screensimpl.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

public final class DefaultSearchPresetRepository_Factory implements Factory<DefaultSearchPresetRepository> {
    private final Provider<DrawableResourceWrapper> drawableResourceWrapperProvider;

    private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

    public DefaultSearchPresetRepository_Factory(Provider<DrawableResourceWrapper> drawableResourceWrapperProvider,
                                                 Provider<StringResourceWrapper> stringResourceWrapperProvider) {
        this.drawableResourceWrapperProvider = drawableResourceWrapperProvider;
        this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    }

    @Override
    public DefaultSearchPresetRepository get() {
        // Each get() returns a fresh repository built from whatever the two providers return at
        // that moment. The wrapper instances may or may not be shared, depending on provider
        // scoping.
        return new DefaultSearchPresetRepository(
                drawableResourceWrapperProvider.get(),
                stringResourceWrapperProvider.get());
    }
}
