/*
 * Creates UnsubscriptionPollPresenterImpl for Dagger. It keeps one Provider for each constructor
 * dependency. On each get call it resolves all six and passes them to the package-private
 * constructor, which is reachable because the factory is in the same package. Each call returns a
 * new presenter instance.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.domain.usecase.polls.GetPollUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscriptionPollPresenterImpl_Factory implements Factory<UnsubscriptionPollPresenterImpl> {

    /**
     * Providers are kept unresolved so that dependencies are fetched only when get is called.
     */
    private final Provider<VersionInfoProvider.Runner> runnerProvider;
    private final Provider<DialogNavigator> dialogNavigatorProvider;
    private final Provider<AbTestsManager> abTestsManagerProvider;
    private final Provider<GetPollUseCase> getPollUseCaseProvider;
    private final Provider<StringResourceWrapper> resourcesProvider;
    private final Provider<Rocket> rocketProvider;

    public UnsubscriptionPollPresenterImpl_Factory(final Provider<VersionInfoProvider.Runner> runnerProvider,
                                                   final Provider<DialogNavigator> dialogNavigatorProvider,
                                                   final Provider<AbTestsManager> abTestsManagerProvider,
                                                   final Provider<GetPollUseCase> getPollUseCaseProvider,
                                                   final Provider<StringResourceWrapper> resourcesProvider,
                                                   final Provider<Rocket> rocketProvider) {
        this.runnerProvider = runnerProvider;
        this.dialogNavigatorProvider = dialogNavigatorProvider;
        this.abTestsManagerProvider = abTestsManagerProvider;
        this.getPollUseCaseProvider = getPollUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.rocketProvider = rocketProvider;
    }

    @Override
    public UnsubscriptionPollPresenterImpl get() {
        // Arguments match the constructor's order: version runner, dialog navigator, A/B tests,
        // poll use case, resources, analytics. Each provider is asked once per presenter.
        return new UnsubscriptionPollPresenterImpl(
                runnerProvider.get(),
                dialogNavigatorProvider.get(),
                abTestsManagerProvider.get(),
                getPollUseCaseProvider.get(),
                resourcesProvider.get(),
                rocketProvider.get()
        );
    }
}
