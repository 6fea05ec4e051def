/*
 * Builds a SendSubscriptionInvitationScreenPresenter on demand from seven injected providers, one
 * for each presenter constructor argument. The constructor only stores the providers, so creating
 * the factory resolves none of the dependencies. Each get() call asks all seven providers again
 * and constructs a new presenter, and this class caches nothing.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor.SendSubscriptionInvitationRocketInteractor;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor.SharingQrInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSubscriptionInvitationScreenPresenter_Factory implements Factory<SendSubscriptionInvitationScreenPresenter> {
    public final Provider<SendSubscriptionInvitationRocketInteractor> rocketInteractorProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<StringResourceWrapper> stringsProvider;

    public final Provider<SharingQrInteractor> sharingQrInteractorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * Stores the providers without null checks. A null provider is only detected when get()
     * dereferences it and throws NullPointerException.
     */
    public SendSubscriptionInvitationScreenPresenter_Factory(Provider<SendSubscriptionInvitationRocketInteractor> rocketInteractorProvider, Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider, Provider<StringResourceWrapper> stringsProvider, Provider<SharingQrInteractor> sharingQrInteractorProvider, Provider<ScreenResultProvider> screenResultProvider, Provider<PresenterErrorHandler> presenterErrorHandlerProvider) { 
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.userControllerProvider = userControllerProvider;
        this.stringsProvider = stringsProvider;
        this.sharingQrInteractorProvider = sharingQrInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public SendSubscriptionInvitationScreenPresenter get() { 
        // Java evaluates arguments left to right, so the providers are asked in field order, from
        // the rocket interactor to the error handler. If the third one (userControllerProvider)
        // throws, the last four are never queried and no presenter is built.
        return new SendSubscriptionInvitationScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), userControllerProvider.get(), stringsProvider.get(), sharingQrInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
    }
}
