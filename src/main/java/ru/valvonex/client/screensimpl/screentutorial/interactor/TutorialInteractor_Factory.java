/*
 * Dagger factory that builds a TutorialInteractor from two injected providers, one for the version
 * runner and one for the subscription repository.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class TutorialInteractor_Factory implements Factory<TutorialInteractor> {
    private final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    private final Provider<SubscriptionRepository> repositoryProvider;

    public TutorialInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<SubscriptionRepository> repositoryProvider) {

        this.versionInfoProvider = versionInfoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TutorialInteractor get() {
        // Each get call asks both providers again and returns a new interactor, so instances are
        // shared only if the providers hand out shared objects.
        return new TutorialInteractor(versionInfoProvider.get(), repositoryProvider.get());
    }
}
