/*
 * Dagger factory that builds a new CategoryInfoInteractor on every get() call, pulling a value
 * from each of its two providers at that moment.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.CategoryInfoRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class CategoryInfoInteractor_Factory implements Factory<CategoryInfoInteractor> {
    private final Provider<VersionInfoProvider.Runner> runnerProvider;
    private final Provider<CategoryInfoRepository> repositoryProvider;

    public CategoryInfoInteractor_Factory(Provider<VersionInfoProvider.Runner> runnerProvider, Provider<CategoryInfoRepository> repositoryProvider) {
        this.runnerProvider = runnerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final CategoryInfoInteractor get() {
        // The runner comes first and the repository second, matching the constructor's parameter
        // order.
        return new CategoryInfoInteractor(runnerProvider.get(), repositoryProvider.get());
    }
}
