/*
 * Dagger factory for MyRateRequestInteractor. Each get() call creates a new interactor wrapping
 * the repository currently returned by its provider.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.repository.MyRateRepository;

public final class MyRateRequestInteractor_Factory implements Factory<MyRateRequestInteractor> {
    private final Provider<MyRateRepository> repositoryProvider;

    public MyRateRequestInteractor_Factory(
            Provider<MyRateRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final MyRateRequestInteractor get() {
        return new MyRateRequestInteractor(
                repositoryProvider.get());
    }
}
