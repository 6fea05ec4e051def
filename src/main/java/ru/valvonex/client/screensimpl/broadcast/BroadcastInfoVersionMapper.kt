package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.version.VersionData

/**
 * [Function] to map [VersionData] to an [Observable] of [BroadcastScreenState]
 */
internal class BroadcastInfoVersionMapper(private val presenter: BroadcastScreenPresenter)
    : Function<VersionData, Observable<BroadcastScreenState>> {

    override fun apply(versionData: VersionData): Observable<BroadcastScreenState> {
        // Saved before the chain runs, because BroadcastInfoStateMapper reads mVersionInfo when it
        // builds the state.
        presenter.mVersionInfo = versionData.second
        // The loaded info is stored in mInitData first, because the status update reads it from
        // there.
        var broadcastInfoObservable = presenter.mBroadcastScreenInteractor.doBusinessLogic(
                (presenter.mInitData as BroadcastScreenInitData).broadcastInfo.id)
            .doOnNext(BroadcastInfoStoreConsumer(presenter))
            .doOnNext(BroadcastStatusUpdateConsumer(presenter))

        val broadcastInfo = (presenter.mInitData as BroadcastScreenInitData).broadcastInfo

        // When the init data already has a tournament and a stage, similar broadcasts are
        // requested at once. Otherwise the request waits for loaded info, through
        // ElseBroadcastsRequestConsumer on each emission.
        if (broadcastInfo != null && broadcastInfo.tournament != null &&
                (broadcastInfo.stage != null)) {
            presenter.requestElseBroadcasts(broadcastInfo)
        } else {
            broadcastInfoObservable = broadcastInfoObservable.doOnNext(ElseBroadcastsRequestConsumer(presenter))
        }

        return broadcastInfoObservable.map(BroadcastInfoStateMapper(presenter))
    }
}
