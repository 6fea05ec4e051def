/*
 * Builds FlexManagementSubscriptionScreenPresenter from sixteen javax.inject providers. The
 * constructor only stores them. Each get call resolves every provider in turn and passes the
 * results to the presenter constructor. Because get uses new, every call yields a distinct
 * presenter. Whether the dependencies themselves are shared or fresh depends on how each provider
 * is scoped.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.IntentStarter;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.factory.SubscriptionStateFactory;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.GupRocketInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SetSurveyResultInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SubscriptionCancelInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SubscriptionRenewInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

/**
 * Implements dagger.internal.Factory, whose get is the only way a presenter comes out of this
 * class.
 */
public final class FlexManagementSubscriptionScreenPresenter_Factory implements Factory<FlexManagementSubscriptionScreenPresenter> {
    /**
     * Supplies the Rocket passed as the first presenter argument, separate from the
     * GupRocketInteractor supplied further down.
     */
    private final Provider<Rocket> rocketProvider;

    /**
     * Despite its name, this field is itself a Provider that wraps the ScreenResultProvider type
     * rather than being one.
     */
    private final Provider<ScreenResultProvider> screenResultProvider;

    private final Provider<NavigationInteractor> navigationInteractorProvider;

    private final Provider<SubscriptionStatusInteractor> subscriptionStatusInteractorProvider;

    private final Provider<SubscriptionCancelInteractor> subscriptionCancelInteractorProvider;

    private final Provider<SubscriptionRenewInteractor> subscriptionRenewInteractorProvider;

    /**
     * Supplies the interactor for product options, kept apart from the subscription status
     * interactor supplied by subscriptionStatusInteractorProvider.
     */
    private final Provider<SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider;

    private final Provider<PsAccountsInteractor> psAccountsInteractorProvider;

    private final Provider<SubscriptionStateFactory> subscriptionStateFactoryProvider;

    private final Provider<ResourcesWrapper> resourcesWrapperProvider;

    private final Provider<IntentStarter> intentStarterProvider;

    private final Provider<UserController> userControllerProvider;

    private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    /**
     * Named rocketInteractorProvider, but it supplies a GupRocketInteractor, which is unrelated in
     * type to the Rocket from rocketProvider.
     */
    private final Provider<GupRocketInteractor> rocketInteractorProvider;

    private final Provider<SetSurveyResultInteractor> setSurveyResultInteractorProvider;

    /**
     * Supplies the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself.
     */
    private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    /**
     * Parameters are stored as given, with no null checks, so a null provider only fails later
     * with a NullPointerException when get calls it.
     */
    public FlexManagementSubscriptionScreenPresenter_Factory(
            Provider<Rocket> rocketProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<NavigationInteractor> navigationInteractorProvider,
            Provider<SubscriptionStatusInteractor> subscriptionStatusInteractorProvider,
            Provider<SubscriptionCancelInteractor> subscriptionCancelInteractorProvider,
            Provider<SubscriptionRenewInteractor> subscriptionRenewInteractorProvider,
            Provider<SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider,
            Provider<PsAccountsInteractor> psAccountsInteractorProvider,
            Provider<SubscriptionStateFactory> subscriptionStateFactoryProvider,
            Provider<ResourcesWrapper> resourcesWrapperProvider,
            Provider<IntentStarter> intentStarterProvider,
            Provider<UserController> userControllerProvider,
            Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
            Provider<GupRocketInteractor> rocketInteractorProvider,
            Provider<SetSurveyResultInteractor> setSurveyResultInteractorProvider,
            Provider<VersionInfoProvider.Runner> versionInfoProvider) {
        // Only assignments happen here; no provider is called, so building the factory creates no
        // dependency.
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.subscriptionStatusInteractorProvider = subscriptionStatusInteractorProvider;
        this.subscriptionCancelInteractorProvider = subscriptionCancelInteractorProvider;
        this.subscriptionRenewInteractorProvider = subscriptionRenewInteractorProvider;
        this.subscriptionProductOptionsInteractorProvider = subscriptionProductOptionsInteractorProvider;
        this.psAccountsInteractorProvider = psAccountsInteractorProvider;
        this.subscriptionStateFactoryProvider = subscriptionStateFactoryProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.userControllerProvider = userControllerProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.setSurveyResultInteractorProvider = setSurveyResultInteractorProvider;
        this.versionInfoProvider = versionInfoProvider;
    }

    /**
     * Calls get on the providers in field order, which matches the presenter constructor's
     * parameter order; if any provider throws, no presenter is built and the exception propagates
     * to the caller.
     */
    @Override
    public FlexManagementSubscriptionScreenPresenter get() {
        // Every argument is obtained anew on each call, so two calls to get may receive different
        // dependency instances unless a provider keeps returning the same one.
        return new FlexManagementSubscriptionScreenPresenter(
                rocketProvider.get(),
                screenResultProvider.get(),
                navigationInteractorProvider.get(),
                subscriptionStatusInteractorProvider.get(),
                subscriptionCancelInteractorProvider.get(),
                subscriptionRenewInteractorProvider.get(),
                subscriptionProductOptionsInteractorProvider.get(),
                psAccountsInteractorProvider.get(),
                subscriptionStateFactoryProvider.get(),
                resourcesWrapperProvider.get(),
                intentStarterProvider.get(),
                userControllerProvider.get(),
                baseScreenDependenciesProvider.get(),
                rocketInteractorProvider.get(),
                setSurveyResultInteractorProvider.get(),
                versionInfoProvider.get());
    }
}
