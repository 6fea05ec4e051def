/*
 * Polls the repository for a broadcast's stream status on a timer, running each request only after
 * the version runner emits. It emits every status until the subscriber disposes or an error ends
 * the stream.
 */
package ru.valvonex.client.appcore.interactor.broadcasts

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastStreamStatus

class GetBroadcastStatusInteractor @Inject constructor(
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mRunner: VersionInfoProvider.Runner
) : Interactor<BroadcastStreamStatus, GetBroadcastStatusInteractor.Params> {

    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(params: Params): Observable<BroadcastStreamStatus> {
        // The first poll comes after initialDelay seconds, then one comes every periodSec; with 0
        // and 30, polls run at 0, 30, 60 s.
        return Observable.interval(params.initialDelay, params.periodSec, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap {
                // flatMap merges inner streams, so a slow request may overlap the next tick's
                // request and results can arrive out of order.
                mRunner.fromVersion()
                    .flatMap {
                        mBroadcastsRepository.getBroadcastStatus(params.broadcastId, params.ignoreErrors) as Observable<BroadcastStreamStatus>
                    }
            }
    }

    data class Params(
        val broadcastId: Int,
        val periodSec: Long,
        val initialDelay: Long,
        val ignoreErrors: Boolean
    )
}
