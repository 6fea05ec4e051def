/*
 * Dagger factory for MotivateToRegistrationInteractor: it keeps one provider per constructor
 * argument and, on every get, asks each provider for a value and hands the six values to a new
 * interactor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

public final class MotivateToRegistrationInteractor_Factory implements Factory<MotivateToRegistrationInteractor> {
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AbTestsManager> abTestsManagerProvider;
    /**
     * Supplies a TimeProvider; unlike its neighbours the field name has no Provider suffix, yet it
     * is still a Provider whose get returns a TimeProvider.
     */
    private final Provider<TimeProvider> timeProvider;
    private final Provider<ResourcesWrapper> resourcesWrapperProvider;

    /**
     * Providers are only stored here; none is read until get runs.
     */
    public MotivateToRegistrationInteractor_Factory(final Provider<PreferencesManager> preferencesManagerProvider,
                                                    final Provider<UserController> userControllerProvider,
                                                    final Provider<Navigator> navigatorProvider,
                                                    final Provider<AbTestsManager> abTestsManagerProvider,
                                                    final Provider<TimeProvider> timeProvider,
                                                    final Provider<ResourcesWrapper> resourcesWrapperProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userControllerProvider = userControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.abTestsManagerProvider = abTestsManagerProvider;
        this.timeProvider = timeProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
    }

    @Override
    public final MotivateToRegistrationInteractor get() {
        // Arguments follow the interactor constructor's order and the providers are queried in
        // that order on each call; whether two interactors share an instance depends on each
        // provider's scope.
        return new MotivateToRegistrationInteractor(preferencesManagerProvider.get(),
                userControllerProvider.get(),
                navigatorProvider.get(),
                abTestsManagerProvider.get(),
                timeProvider.get(),
                resourcesWrapperProvider.get());
    }
}
