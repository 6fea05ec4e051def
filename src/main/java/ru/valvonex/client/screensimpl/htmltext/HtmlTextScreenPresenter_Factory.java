/*
 * Creates HtmlTextScreenPresenter instances for Dagger by storing six providers and, on each
 * get(), asking them in declaration order and handing the results by position to a new presenter.
 * The presenter receives both the Navigator and an HtmlTextNavigationInteractor, along with a
 * GetTextFromUrlInteractor, an HtmlTextRocketInteractor, a ScreenResultProvider and a
 * PresenterErrorHandler. Nothing is looked up at construction, and the factory holds no state
 * beyond its final provider fields.
 */
package ru.valvonex.client.screensimpl.htmltext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HtmlTextScreenPresenter_Factory implements Factory<HtmlTextScreenPresenter> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    public final Provider<HtmlTextRocketInteractor> rocketInteractorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider;

    public final Provider<HtmlTextNavigationInteractor> mNavigationInteractorProvider;

    /**
     * Providers are stored unchecked in the given order; a null one fails only when get()
     * dereferences it.
     */
    public HtmlTextScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
        Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
        Provider<HtmlTextRocketInteractor> rocketInteractorProvider,
        Provider<ScreenResultProvider> screenResultProvider,
        Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider,
        Provider<HtmlTextNavigationInteractor> mNavigationInteractorProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.mGetTextFromUrlInteractorProvider = mGetTextFromUrlInteractorProvider;
        this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    }

    @Override
    public HtmlTextScreenPresenter get() {
        // Argument positions must match the presenter constructor; if any provider throws, the
        // later ones are not queried and nothing is built.
        return new HtmlTextScreenPresenter(navigatorProvider.get(),
                presenterErrorHandlerProvider.get(),
                rocketInteractorProvider.get(),
                screenResultProvider.get(),
                mGetTextFromUrlInteractorProvider.get(),
                mNavigationInteractorProvider.get());
    }
}
