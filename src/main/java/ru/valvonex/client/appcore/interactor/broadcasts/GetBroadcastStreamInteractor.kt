/*
 * Fetches one broadcast stream, issuing the repository request only after the version runner
 * emits. Unlike the polling interactors it has no timer, so one repository call runs for each
 * runner emission.
 */
package ru.valvonex.client.appcore.interactor.broadcasts

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastStream

class GetBroadcastStreamInteractor @Inject constructor(
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mRunner: VersionInfoProvider.Runner
) : Interactor<BroadcastStream, GetBroadcastStreamInteractor.Params> {

    @Suppress("UNCHECKED_CAST")
    override fun doBusinessLogic(params: Params): Observable<BroadcastStream> {
        return mRunner.fromVersion()
            .flatMap { mBroadcastsRepository.getBroadcastStream(params.broadcastId, params.clientsWatchId) as Observable<BroadcastStream> }
    }

    data class Params(
        val broadcastId: Int,
        val clientsWatchId: String?
    )
}
