/*
 * Dagger factory that creates a new WatchLaterPresenterImpl on each get call. Each call takes
 * fresh instances from six providers, one for each constructor argument, in the constructor's
 * order. The factory holds only the providers and creates nothing until get is called.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchLaterUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchLaterPresenterImpl_Factory implements Factory<WatchLaterPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<UserController> userControllerProvider;

    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<GetUserWatchLaterUseCase> getUserWatchLaterUseCaseProvider;

    private final Provider<Rocket> rocketProvider;

    private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved while the factory is
     * being built.
     */
    public WatchLaterPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
                                           Provider<UserController> userControllerProvider, Provider<VersionInfoProvider.Runner> runnerProvider,
                                           Provider<GetUserWatchLaterUseCase> getUserWatchLaterUseCaseProvider, Provider<Rocket> rocketProvider,
                                           Provider<StringResourceWrapper> stringResourceWrapperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.userControllerProvider = userControllerProvider;
        this.runnerProvider = runnerProvider;
        this.getUserWatchLaterUseCaseProvider = getUserWatchLaterUseCaseProvider;
        this.rocketProvider = rocketProvider;
        this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    }

    @Override
    public WatchLaterPresenterImpl get() {
        // Every call builds a separate presenter, and it calls each provider again for that
        // presenter; how many instances the providers share is up to the providers.
        return new WatchLaterPresenterImpl(navigatorProvider.get(), userControllerProvider.get(), runnerProvider.get(), getUserWatchLaterUseCaseProvider.get(), rocketProvider.get(), stringResourceWrapperProvider.get());
    }
}
