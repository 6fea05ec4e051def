/*
 * Dagger factory that builds a ContinueWatchPresenterImpl from three providers. The providers are
 * stored at construction and read only inside get, so each get call asks every provider again and
 * returns a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.page.continuewatch;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase;

public final class ContinueWatchPresenterImpl_Factory implements Factory<ContinueWatchPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<GetContinueWatchUseCase> getContinueWatchUseCaseProvider;

    public ContinueWatchPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<GetContinueWatchUseCase> getContinueWatchUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.runnerProvider = runnerProvider;
        this.getContinueWatchUseCaseProvider = getContinueWatchUseCaseProvider;
    }

    @Override
    public ContinueWatchPresenterImpl get() {
        // Arguments follow the presenter constructor's order: navigator, runner, then use case.
        return new ContinueWatchPresenterImpl(navigatorProvider.get(), runnerProvider.get(), getContinueWatchUseCaseProvider.get());
    }
}
