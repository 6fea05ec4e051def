/*
 * Creates SubscriptionManagementScreenPresenter instances for Dagger injection. The constructor
 * only stores fifteen providers, one per presenter dependency, and resolves none of them. Each get
 * call asks every provider for its value, passes the results in a fixed order to the presenter's
 * constructor, and returns a new presenter.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor.SubscriptionManagementNavigationInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;

/**
 * The empty scope metadata marks the binding as unscoped, and the empty qualifier metadata means
 * no dependency carries a qualifier. This matches get building a new presenter on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionManagementScreenPresenter_Factory implements Factory<SubscriptionManagementScreenPresenter> {
    /**
     * Each field keeps a provider rather than a value, so dependencies are looked up at get time.
     * Two presenters get different instances unless the provider itself is scoped.
     */
    public final Provider<Rocket> rocketProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider;

    public final Provider<ResourcesWrapper> resourcesProvider;

    public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    public final Provider<SubscriptionManagementRocketInteractor> rocketInteractorProvider;

    public final Provider<ConnectionController> connectionControllerProvider;

    public final Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider;

    public final Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider;

    public final Provider<GetSubscriptionManagementStateInteractor> getSubscriptionManagementStateInteractorProvider;

    public final Provider<TimeProvider> timeProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<LandingRepository> landingRepositoryProvider;

    public final Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider;

    public final Provider<DisableSubscriptionAutoRenewalInteractor> disableSubscriptionAutoRenewalInteractorProvider;

    /**
     * Parameters follow the same order as the presenter's constructor arguments that get passes
     * on. No provider is called here, so building the factory performs no dependency lookups.
     */
    public SubscriptionManagementScreenPresenter_Factory(Provider<Rocket> rocketProvider,
                                                         Provider<ScreenResultProvider> screenResultProvider,
                                                         Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider,
                                                         Provider<ResourcesWrapper> resourcesProvider,
                                                         Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
                                                         Provider<SubscriptionManagementRocketInteractor> rocketInteractorProvider,
                                                         Provider<ConnectionController> connectionControllerProvider,
                                                         Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider,
                                                         Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider,
                                                         Provider<GetSubscriptionManagementStateInteractor> getSubscriptionManagementStateInteractorProvider,
                                                         Provider<TimeProvider> timeProvider,
                                                         Provider<BillingRepository> billingRepositoryProvider,
                                                         Provider<LandingRepository> landingRepositoryProvider,
                                                         Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider,
                                                         Provider<DisableSubscriptionAutoRenewalInteractor> disableSubscriptionAutoRenewalInteractorProvider) {
        // Plain assignments only: a null provider is stored as it is and fails only later, when
        // get calls it.
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.resourcesProvider = resourcesProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.connectionControllerProvider = connectionControllerProvider;
        this.playChangeSubscriptionInteractorProvider = playChangeSubscriptionInteractorProvider;
        this.playRenewSubscriptionInteractorProvider = playRenewSubscriptionInteractorProvider;
        this.getSubscriptionManagementStateInteractorProvider = getSubscriptionManagementStateInteractorProvider;
        this.timeProvider = timeProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.landingRepositoryProvider = landingRepositoryProvider;
        this.subscriptionForceRenewInteractorProvider = subscriptionForceRenewInteractorProvider;
        this.disableSubscriptionAutoRenewalInteractorProvider = disableSubscriptionAutoRenewalInteractorProvider;
    }

    @Override
    public final SubscriptionManagementScreenPresenter get() {
        // Calls each provider's get once per presenter, left to right, in the order the
        // presenter's constructor takes its arguments. All fifteen dependency types differ, so a
        // swapped argument would fail to compile rather than silently pass the wrong dependency.
        // Whether two presenters share a dependency depends on that provider's own binding.
        return new SubscriptionManagementScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), resourcesProvider.get(), baseScreenDependenciesProvider.get(), rocketInteractorProvider.get(), connectionControllerProvider.get(), playChangeSubscriptionInteractorProvider.get(), playRenewSubscriptionInteractorProvider.get(), getSubscriptionManagementStateInteractorProvider.get(), timeProvider.get(), billingRepositoryProvider.get(), landingRepositoryProvider.get(), subscriptionForceRenewInteractorProvider.get(), disableSubscriptionAutoRenewalInteractorProvider.get());
    }
}
