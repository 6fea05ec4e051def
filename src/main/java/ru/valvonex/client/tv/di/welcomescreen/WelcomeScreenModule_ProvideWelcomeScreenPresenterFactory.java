/*
 * Adapts a provider of the concrete WelcomeScreenPresenterImpl to the WelcomeScreenPresenter
 * interface. It does no caching of its own; the component wraps it in DoubleCheck so the inner
 * provider is asked only once.
 */
package ru.valvonex.client.tv.di.welcomescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen.WelcomeScreenPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen.WelcomeScreenPresenterImpl;

public final class WelcomeScreenModule_ProvideWelcomeScreenPresenterFactory implements Factory<WelcomeScreenPresenter> {
    private final WelcomeScreenModule module;
    private final Provider<WelcomeScreenPresenterImpl> welcomeScreenPresenterProvider;

    public WelcomeScreenModule_ProvideWelcomeScreenPresenterFactory(WelcomeScreenModule module, Provider<WelcomeScreenPresenterImpl> welcomeScreenPresenterProvider) {
        this.module = module;
        this.welcomeScreenPresenterProvider = welcomeScreenPresenterProvider;
    }

    @Override
    public final WelcomeScreenPresenter get() {
        // A null from the inner provider becomes a NullPointerException with this message instead
        // of being handed to the fragment.
        return Preconditions.checkNotNull(welcomeScreenPresenterProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
