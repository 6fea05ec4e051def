/*
 * Dagger factory that builds SupportInfoInteractor and asks the repository provider only inside
 * get(), so every call constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.help.repository.SupportInfoRepository;

public final class SupportInfoInteractor_Factory implements Factory<SupportInfoInteractor> {
    private final Provider<SupportInfoRepository> repositoryProvider;

    public SupportInfoInteractor_Factory(Provider<SupportInfoRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final SupportInfoInteractor get() {
        // The provider is read here rather than in the constructor, so the repository is looked up
        // once per created interactor.
        return new SupportInfoInteractor(repositoryProvider.get());
    }
}
