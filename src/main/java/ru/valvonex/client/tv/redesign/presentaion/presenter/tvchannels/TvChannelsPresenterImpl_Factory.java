/*
 * Builds TvChannelsPresenterImpl instances for Dagger from four providers, which the constructor
 * keeps unresolved. Each get() call asks all four for a value and passes them positionally to the
 * package-private presenter constructor. Every call therefore yields a new presenter, and whether
 * presenters share dependencies depends on the providers' scoping.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class TvChannelsPresenterImpl_Factory implements Factory<TvChannelsPresenterImpl> {
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<GetTvChannelsCategoriesUseCase> tvChannelsCategoriesUseCaseProvider;

    private final Provider<GetTvChannelsUseCase> tvChannelsUseCaseProvider;

    private final Provider<Navigator> navigatorProvider;

    public TvChannelsPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider, Provider<GetTvChannelsCategoriesUseCase> tvChannelsCategoriesUseCaseProvider, Provider<GetTvChannelsUseCase> tvChannelsUseCaseProvider, Provider<Navigator> navigatorProvider) {
        this.runnerProvider = runnerProvider;
        this.tvChannelsCategoriesUseCaseProvider = tvChannelsCategoriesUseCaseProvider;
        this.tvChannelsUseCaseProvider = tvChannelsUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public TvChannelsPresenterImpl get() {
        // Argument order must match the presenter constructor: runner, categories use case,
        // channels use case, navigator.
        return new TvChannelsPresenterImpl(
                runnerProvider.get(), tvChannelsCategoriesUseCaseProvider.get(), tvChannelsUseCaseProvider.get(), navigatorProvider.get()
        );
    }
}
