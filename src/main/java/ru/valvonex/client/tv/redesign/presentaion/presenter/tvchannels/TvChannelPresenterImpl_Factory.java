/*
 * Builds TvChannelPresenterImpl instances for Dagger from twelve injected providers. The
 * constructor only stores the providers and resolves nothing. Each get() call asks every provider
 * again and passes the results positionally straight into the presenter constructor. Whether
 * presenters share dependencies therefore depends on how the providers themselves are scoped, not
 * on this factory.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.tvchannels.ChannelsStatistics;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class TvChannelPresenterImpl_Factory implements Factory<TvChannelPresenterImpl> {
    /**
     * Supplies the runner passed first to the presenter; the channels presenter in this package
     * uses the same runner type to obtain the protocol before each request.
     */
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<DialogsController> dialogsControllerProvider;

    /**
     * Supplies an Activity, so each presenter built here gets whatever Activity the provider
     * returns at the moment get() runs.
     */
    private final Provider<Activity> activityProvider;

    private final Provider<ChannelsStatistics> channelsStatisticsProvider;

    /**
     * Named without the Provider suffix the other fields carry; it supplies the TimeProvider
     * handed to the presenter in sixth position.
     */
    private final Provider<TimeProvider> timeProvider;

    /**
     * The remaining providers supply the channel use cases, which get() queries after the time
     * provider.
     */
    private final Provider<GetTvChannelsCategoriesUseCase> getTvChannelsCategoriesUseCaseProvider;

    private final Provider<GetAllTvChannelsUseCase> getTvChannelsUseCaseProvider;

    private final Provider<GetTvChannelInfoUseCase> getTvChannelInfoUseCaseProvider;

    private final Provider<GetTvChannelCastUseCase> getTvChannelCastUseCaseProvider;

    private final Provider<GetTvChannelStreamsUseCase> getTvChannelStreamsUseCaseProvider;

    private final Provider<GetTvChannelPurchaseOptionsUseCase> getTvChannelPurchaseOptionsUseCaseProvider;

    /**
     * Providers are kept unresolved, so creating the factory never constructs any dependency; a
     * failing provider surfaces only when get() is called.
     */
    public TvChannelPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider, Provider<Navigator> navigatorProvider, Provider<DialogsController> dialogsControllerProvider, Provider<Activity> activityProvider, Provider<ChannelsStatistics> channelsStatisticsProvider, Provider<TimeProvider> timeProvider, Provider<GetTvChannelsCategoriesUseCase> getTvChannelsCategoriesUseCaseProvider, Provider<GetAllTvChannelsUseCase> getTvChannelsUseCaseProvider, Provider<GetTvChannelInfoUseCase> getTvChannelInfoUseCaseProvider, Provider<GetTvChannelCastUseCase> getTvChannelCastUseCaseProvider, Provider<GetTvChannelStreamsUseCase> getTvChannelStreamsUseCaseProvider, Provider<GetTvChannelPurchaseOptionsUseCase> getTvChannelPurchaseOptionsUseCaseProvider) {
        this.runnerProvider = runnerProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.activityProvider = activityProvider;
        this.channelsStatisticsProvider = channelsStatisticsProvider;
        this.timeProvider = timeProvider;
        this.getTvChannelsCategoriesUseCaseProvider = getTvChannelsCategoriesUseCaseProvider;
        this.getTvChannelsUseCaseProvider = getTvChannelsUseCaseProvider;
        this.getTvChannelInfoUseCaseProvider = getTvChannelInfoUseCaseProvider;
        this.getTvChannelCastUseCaseProvider = getTvChannelCastUseCaseProvider;
        this.getTvChannelStreamsUseCaseProvider = getTvChannelStreamsUseCaseProvider;
        this.getTvChannelPurchaseOptionsUseCaseProvider = getTvChannelPurchaseOptionsUseCaseProvider;
    }

    /**
     * Each call builds a new presenter and nothing is cached here, so a caller that needs one
     * shared instance must keep it itself.
     */
    @Override
    public TvChannelPresenterImpl get() {
        // Arguments are matched by position, so their order must follow the TvChannelPresenterImpl
        // constructor exactly.
        return new TvChannelPresenterImpl(
                runnerProvider.get(), navigatorProvider.get(), dialogsControllerProvider.get(), activityProvider.get(), channelsStatisticsProvider.get(), timeProvider.get(), getTvChannelsCategoriesUseCaseProvider.get(), getTvChannelsUseCaseProvider.get(), getTvChannelInfoUseCaseProvider.get(), getTvChannelCastUseCaseProvider.get(), getTvChannelCastUseCaseProvider.get(), getTvChannelStreamsUseCaseProvider.get(), getTvChannelPurchaseOptionsUseCaseProvider.get()
        );
    }
}
