/*
 * Builds one of two presenters from six injected providers, choosing by classId on each get()
 * call. Case 0 reads the providers in field order as the unsubscribe screen's rocket interactor,
 * navigation interactor, strings, screen result, error handler and navigator. Any other classId
 * reads the same six fields in the same order but casts them to navigator, user controller,
 * watch-history use case, rocket, strings and click helper for WatchHistoryPresenterImpl. Each
 * get() calls every provider once and returns a new presenter, so whether dependencies are shared
 * depends on the providers passed in.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor.UnsubscribeTrimTrialNavigationInteractor;
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor.UnsubscribeTrimTrialRocketInteractor;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenterImpl;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscribeTrimTrialScreenPresenter_Factory implements Provider {
    /**
     * In the default case this slot supplies the Navigator, not a rocket interactor; the field
     * names fit only case 0.
     */
    public final Provider mRocketInteractorProvider;
    public final Provider mNavigationInteractorProvider;
    public final Provider mStringsProvider;
    public final Provider screenResultProvider;
    public final Provider presenterErrorHandlerProvider;
    public final Provider navigatorProvider;
    // Selects which presenter this shared factory builds
    public final int classId;

    /**
     * The caller must pass providers in the positional order the chosen classId expects; a
     * mismatch surfaces only as a ClassCastException when get() casts the results.
     */
    public UnsubscribeTrimTrialScreenPresenter_Factory(Provider rocketInteractor, Provider navigationInteractor, Provider strings, Provider screenResult, Provider presenterErrorHandler, Provider navigator, int classId) {
        this.classId = classId;
        this.mRocketInteractorProvider = rocketInteractor;
        this.mNavigationInteractorProvider = navigationInteractor;
        this.mStringsProvider = strings;
        this.screenResultProvider = screenResult;
        this.presenterErrorHandlerProvider = presenterErrorHandler;
        this.navigatorProvider = navigator;
    }

    @Override
    public final Object get() {
        // For example, classId 1, or any other non-zero value, takes the default branch and builds
        // WatchHistoryPresenterImpl.
        switch (this.classId) {
            case 0: {
                UnsubscribeTrimTrialRocketInteractor rocketInteractor = (UnsubscribeTrimTrialRocketInteractor) this.mRocketInteractorProvider.get();
                UnsubscribeTrimTrialNavigationInteractor navigationInteractor = (UnsubscribeTrimTrialNavigationInteractor) this.mNavigationInteractorProvider.get();
                StringResourceWrapper strings = (StringResourceWrapper) this.mStringsProvider.get();
                ScreenResultProvider screenResult = (ScreenResultProvider) this.screenResultProvider.get();
                PresenterErrorHandler errorHandler = (PresenterErrorHandler) this.presenterErrorHandlerProvider.get();
                Navigator navigator = (Navigator) this.navigatorProvider.get();
                // Arguments go to the constructor in the same order the providers were read.
                return new UnsubscribeTrimTrialScreenPresenter(rocketInteractor, navigationInteractor, strings, screenResult, errorHandler, navigator);
            }
            default: {
                Navigator navigator = (Navigator) this.mRocketInteractorProvider.get();
                UserController userController = (UserController) this.mNavigationInteractorProvider.get();
                GetUserWatchHistoryUseCase watchHistoryUseCase = (GetUserWatchHistoryUseCase) this.mStringsProvider.get();
                Rocket rocket = (Rocket) this.screenResultProvider.get();
                StringResourceWrapper strings = (StringResourceWrapper) this.presenterErrorHandlerProvider.get();
                PagesClickHelper clickHelper = (PagesClickHelper) this.navigatorProvider.get();
                return new WatchHistoryPresenterImpl(navigator, userController, watchHistoryUseCase, rocket, strings, clickHelper);
            }
        }
    }
}
