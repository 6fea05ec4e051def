/*
 * Builds ChildPopupScreenPresenter objects for Dagger from four providers: the rocket interactor,
 * the navigator, the screen result provider and the presenter error handler. The constructor only
 * stores the providers and resolves nothing. When get runs, it pulls one value from each provider
 * and passes them to the presenter constructor.
 */
package ru.valvonex.client.screensimpl.childpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.childpopup.interactor.ChildPopupRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildPopupScreenPresenter_Factory implements Factory<ChildPopupScreenPresenter> {
    public final Provider<ChildPopupRocketInteractor> mRocketInteractorProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * Providers are stored as given, so a null one fails only later, with a NullPointerException
     * when get dereferences it.
     */
    public ChildPopupScreenPresenter_Factory(Provider<ChildPopupRocketInteractor> mRocketInteractorProvider,
                                      Provider<Navigator> mNavigatorProvider,
                                      Provider<ScreenResultProvider> screenResultProvider,
                                      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public ChildPopupScreenPresenter get() {
        // Arguments follow the presenter constructor's parameter order, so each provider's
        // position here must match it. Each call yields a new presenter, but its dependencies are
        // reused if their providers are scoped.
        return new ChildPopupScreenPresenter(
                mRocketInteractorProvider.get(),
                mNavigatorProvider.get(),
                screenResultProvider.get(),
                presenterErrorHandlerProvider.get());
    }
}
