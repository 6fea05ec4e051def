/*
 * Dagger factory for ShowLandingInteractor, supplying a navigator, user controller, preferences
 * manager and time source from four providers. The providers are stored on construction and
 * resolved only in get, which forwards the values in constructor order through newInstance.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class ShowLandingInteractor_Factory implements Factory<ShowLandingInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<TimeProvider> timeProvider;

    public ShowLandingInteractor_Factory(Provider<Navigator> navigatorProvider,
            Provider<UserController> userControllerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<TimeProvider> timeProvider) {
        this.navigatorProvider = navigatorProvider;
        this.userControllerProvider = userControllerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * Each call builds a new interactor; because the landing state lives in preferences, separate
     * instances still share it if they resolve to the same PreferencesManager.
     */
    @Override
    public ShowLandingInteractor get() {
        return newInstance(navigatorProvider.get(), userControllerProvider.get(), preferencesManagerProvider.get(), timeProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get.
     */
    public static ShowLandingInteractor_Factory create(Provider<Navigator> navigatorProvider,
            Provider<UserController> userControllerProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<TimeProvider> timeProvider) {
        return new ShowLandingInteractor_Factory(navigatorProvider, userControllerProvider, preferencesManagerProvider, timeProvider);
    }

    /**
     * Calls the injected constructor directly; keep it in step with that constructor's parameter
     * list.
     */
    public static ShowLandingInteractor newInstance(Navigator navigator,
            UserController userController, PreferencesManager preferencesManager,
            TimeProvider timeProvider) {
        return new ShowLandingInteractor(navigator, userController, preferencesManager, timeProvider);
    }
}
