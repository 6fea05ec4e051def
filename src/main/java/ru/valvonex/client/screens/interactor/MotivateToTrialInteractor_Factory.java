/*
 * Dagger factory for MotivateToTrialInteractor that holds one provider per constructor argument
 * and builds a new interactor from freshly read provider values on every get.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

public final class MotivateToTrialInteractor_Factory implements Factory<MotivateToTrialInteractor> {
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AbTestsManager> abTestsManagerProvider;
    private final Provider<ResourcesWrapper> resourcesWrapperProvider;

    /**
     * Providers are only stored here; none is read until get runs.
     */
    public MotivateToTrialInteractor_Factory(final Provider<PreferencesManager> preferencesManagerProvider,
                                             final Provider<UserController> userControllerProvider,
                                             final Provider<Navigator> navigatorProvider,
                                             final Provider<AbTestsManager> abTestsManagerProvider,
                                             final Provider<ResourcesWrapper> resourcesWrapperProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userControllerProvider = userControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.abTestsManagerProvider = abTestsManagerProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
    }

    @Override
    public final MotivateToTrialInteractor get() {
        // Values are pulled in constructor order on each call; whether interactors share an
        // instance is decided by each provider's scope.
        return new MotivateToTrialInteractor(preferencesManagerProvider.get(),
                userControllerProvider.get(),
                navigatorProvider.get(),
                abTestsManagerProvider.get(),
                resourcesWrapperProvider.get());
    }
}
