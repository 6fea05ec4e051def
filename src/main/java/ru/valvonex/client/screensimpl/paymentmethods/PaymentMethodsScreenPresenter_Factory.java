/*
 * A Dagger Factory that builds a PaymentMethodsScreenPresenter from ten providers, one for each
 * constructor parameter. The constructor only stores the providers, and nothing is resolved until
 * get is called. Each get call asks every provider for an instance and constructs a new presenter.
 * Whether two presenters share a dependency therefore depends on how that dependency's provider is
 * scoped, not on this class.
 */
package ru.valvonex.client.screensimpl.paymentmethods;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.rocket.Rocket;

public final class PaymentMethodsScreenPresenter_Factory implements Factory<PaymentMethodsScreenPresenter> {
    /**
     * The providers are held for the factory's lifetime and are read again on every get call
     * rather than once.
     */
    private final Provider<ru.valvonex.client.screensimpl.paymentmethods.interactor.NavigationInteractor> navigationInteractorProvider;
    private final Provider<ru.valvonex.client.screens.interactor.PsAccountsInteractor> psAccountsInteractorProvider;
    private final Provider<ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor> subscriptionStatusInteractorProvider;
    private final Provider<ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider;
    private final Provider<ru.valvonex.auth.UserController> userControllerProvider;
    private final Provider<ru.valvonex.appcore.entity.ResourcesWrapper> resourcesWrapperProvider;
    private final Provider<ru.valvonex.rocket.Rocket> rocketProvider;
    /**
     * Supplies the ScreenResultProvider that the presenter passes to its base class, along with
     * the rocket and base dependencies.
     */
    private final Provider<ru.valvonex.appcore.entity.ScreenResultProvider> screenResultProvider;
    private final Provider<ru.valvonex.client.screens.BaseScreenDependencies> baseScreenDependenciesProvider;
    /**
     * Supplies the TimeProvider that becomes the presenter's time source for bank card items and
     * init data.
     */
    private final Provider<TimeProvider> timeProvider;

    /**
     * The parameters are stored as given, with no null checks. A missing provider therefore only
     * shows up as an exception when get calls it.
     */
    public PaymentMethodsScreenPresenter_Factory(Provider<ru.valvonex.client.screensimpl.paymentmethods.interactor.NavigationInteractor> navigationInteractorProvider,
                                                 Provider<ru.valvonex.client.screens.interactor.PsAccountsInteractor> psAccountsInteractorProvider,
                                                 Provider<ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor> subscriptionStatusInteractorProvider,
                                                 Provider<ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor> subscriptionProductOptionsInteractorProvider,
                                                 Provider<ru.valvonex.auth.UserController> userControllerProvider,
                                                 Provider<ResourcesWrapper> resourcesWrapperProvider,
                                                 Provider<Rocket> rocketProvider,
                                                 Provider<ru.valvonex.appcore.entity.ScreenResultProvider> screenResultProvider,
                                                 Provider<ru.valvonex.client.screens.BaseScreenDependencies> baseScreenDependenciesProvider,
                                                 Provider<TimeProvider> timeProvider) {
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.psAccountsInteractorProvider = psAccountsInteractorProvider;
        this.subscriptionStatusInteractorProvider = subscriptionStatusInteractorProvider;
        this.subscriptionProductOptionsInteractorProvider = subscriptionProductOptionsInteractorProvider;
        this.userControllerProvider = userControllerProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public PaymentMethodsScreenPresenter get() {
        // Each argument has a distinct type, so putting these in a different order than the
        // presenter constructor fails to compile instead of wiring in the wrong dependency. Every
        // call returns a fresh presenter.
        return new PaymentMethodsScreenPresenter(navigationInteractorProvider.get(),
                psAccountsInteractorProvider.get(),
                subscriptionStatusInteractorProvider.get(),
                subscriptionProductOptionsInteractorProvider.get(),
                userControllerProvider.get(),
                resourcesWrapperProvider.get(),
                rocketProvider.get(),
                screenResultProvider.get(),
                baseScreenDependenciesProvider.get(),
                timeProvider.get());
    }
}
