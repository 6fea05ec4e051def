/*
 * Polls the repository for a broadcast's additional materials on a timer. Each fetch runs after
 * the version runner emits, and all results merge into one stream.
 */
package ru.valvonex.client.appcore.interactor.broadcasts

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.content.AdditionalDataInfo

class BroadcastAdditionalMaterialsInteractor @Inject constructor(
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mRunner: VersionInfoProvider.Runner
) : Interactor<Array<AdditionalDataInfo>, BroadcastAdditionalMaterialsInteractor.Parameters> {

    /**
     * Times are in seconds: initialDelay 5 with periodSec 10 fetches at 5, 15, 25 s and so on.
     */
    data class Parameters(val broadcastId: Int, val periodSec: Long, val initialDelay: Long) {}

    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(arguments: Parameters?): Observable<Array<AdditionalDataInfo>> {
        // Null arguments throw here at the !! operator; the interval never completes, so a
        // subscriber must dispose to stop polling.
        val interval = Observable.interval(arguments!!.initialDelay, arguments.periodSec, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap {
                // The runner's emitted value is unused; flatMap lets slow fetches overlap, and any
                // error ends the whole stream.
                mRunner.fromVersion()
            .flatMap {
                mBroadcastsRepository.getAdditionalDataInfo(arguments.broadcastId) as Observable<Array<AdditionalDataInfo>>
            } }

        return interval
    }
}
