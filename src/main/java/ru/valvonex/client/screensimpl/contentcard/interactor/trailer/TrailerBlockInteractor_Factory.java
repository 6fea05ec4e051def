/*
 * Wires together TrailerBlockInteractor, the widest dependency set among these factories with
 * fourteen inputs: content card info, trailer data, state and navigation interactors, the embedded
 * player, cast block interactor, mute state controller, trailer rocket interactor, keep-screen
 * controller, SoleaPrefetcher, version runner, device id provider, Rocket and the content params
 * holder. The constructor stores each provider in a public final field. get() resolves all
 * fourteen in constructor order and builds a new block interactor. The factory adds no caching or
 * ordering rules beyond that argument order.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailerBlockInteractor_Factory implements Factory<TrailerBlockInteractor> {
    public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

    // Trailer data, state and navigation interactors arrive as separate providers. The navigation
    // and rocket interactors also take a TrailerDataInteractor in their own factories, so whether
    // they share one instance with this one depends on how these providers are bound.
    public final Provider<TrailerDataInteractor> mDataInteractorProvider;

    public final Provider<TrailerStateInteractor> mStateInteractorProvider;

    public final Provider<TrailersNavigationInteractor> mNavigationInteractorProvider;

    public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

    public final Provider<CastBlockInteractor> mCastBlockInteractorProvider;

    public final Provider<ContentCardMuteStateController> mContentCardMuteStateControllerProvider;

    public final Provider<TrailerRocketInteractor> mRocketInteractorProvider;

    public final Provider<KeepScreenController> mKeepScreenControllerProvider;

    public final Provider<SoleaPrefetcher> mSoleaPrefetcherProvider;

    // TrailerDataInteractor's factory takes this same VersionInfoProvider.Runner type, so the
    // block interactor receives a runner both directly and through the data interactor.
    public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

    public final Provider<DeviceIdProvider> deviceIdProvider;

    public final Provider<Rocket> rocketProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    // Parameter order must match the field assignments below and the argument order in get(). A
    // misordered argument is caught at compile time only because all fourteen types differ.
    public TrailerBlockInteractor_Factory(
            Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
            Provider<TrailerDataInteractor> mDataInteractorProvider,
            Provider<TrailerStateInteractor> mStateInteractorProvider,
            Provider<TrailersNavigationInteractor> mNavigationInteractorProvider,
            Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
            Provider<CastBlockInteractor> mCastBlockInteractorProvider,
            Provider<ContentCardMuteStateController> mContentCardMuteStateControllerProvider,
            Provider<TrailerRocketInteractor> mRocketInteractorProvider,
            Provider<KeepScreenController> mKeepScreenControllerProvider,
            Provider<SoleaPrefetcher> mSoleaPrefetcherProvider,
            Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
            Provider<DeviceIdProvider> deviceIdProvider, Provider<Rocket> rocketProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
        this.mDataInteractorProvider = mDataInteractorProvider;
        this.mStateInteractorProvider = mStateInteractorProvider;
        this.mNavigationInteractorProvider = mNavigationInteractorProvider;
        this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
        this.mCastBlockInteractorProvider = mCastBlockInteractorProvider;
        this.mContentCardMuteStateControllerProvider = mContentCardMuteStateControllerProvider;
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mKeepScreenControllerProvider = mKeepScreenControllerProvider;
        this.mSoleaPrefetcherProvider = mSoleaPrefetcherProvider;
        this.mVersionRunnerProvider = mVersionRunnerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.rocketProvider = rocketProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    // Each get() makes fourteen provider calls, evaluated left to right. For example, if the
    // embedded player provider, fifth in line, throws, the four providers before it have already
    // run and the nine after it are never called.
    @Override
    public TrailerBlockInteractor get() {
        return new TrailerBlockInteractor(mContentCardInfoInteractorProvider.get(), mDataInteractorProvider.get(), mStateInteractorProvider.get(), mNavigationInteractorProvider.get(), mEmbeddedPlayerProvider.get(), mCastBlockInteractorProvider.get(), mContentCardMuteStateControllerProvider.get(), mRocketInteractorProvider.get(), mKeepScreenControllerProvider.get(), mSoleaPrefetcherProvider.get(), mVersionRunnerProvider.get(), deviceIdProvider.get(), rocketProvider.get(), contentParamsHolderProvider.get());
    }
}
