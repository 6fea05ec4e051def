/*
 * Builds AmountExceedNewScreenPresenter objects for Dagger from five providers held since
 * construction. The constructor stores them without resolving anything; each get() resolves all
 * five once and feeds the results into a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenamountexceednew.interactor.AmountExceedNewRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedNewScreenPresenter_Factory implements Factory<AmountExceedNewScreenPresenter> {
    /**
     * Each field backs exactly one presenter constructor argument and is never reassigned.
     */
    public final Provider<StringResourceWrapper> stringsProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<AmountExceedNewRocketInteractor> rocketInteractorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    public AmountExceedNewScreenPresenter_Factory(
            Provider<StringResourceWrapper> stringsProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AmountExceedNewRocketInteractor> rocketInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        // No null checks here; a null provider passes silently and fails with NullPointerException
        // only when get() calls it.
        this.stringsProvider = stringsProvider;
        this.navigatorProvider = navigatorProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public AmountExceedNewScreenPresenter get() {
        // Argument order is positional and must match the presenter constructor: strings,
        // navigator, rocket interactor, screen result provider, error handler. Providers are asked
        // in that order on every call, so each presenter receives whatever those bindings hand out
        // at that moment, shared or fresh.
        return new AmountExceedNewScreenPresenter(
                stringsProvider.get(),
                navigatorProvider.get(),
                rocketInteractorProvider.get(),
                screenResultProvider.get(),
                presenterErrorHandlerProvider.get()
        );
    }
}
