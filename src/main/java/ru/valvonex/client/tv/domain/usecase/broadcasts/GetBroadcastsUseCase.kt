/*
 * Loads broadcasts either by a free-form query map or by tournament, stage and date range, then
 * turns the repository array into a list. When asked, it also fills in each broadcast's stream
 * status. A non-null requestParams selects the map path over the tournament fields. Status lookups
 * run one by one in list order and write into the same BroadcastInfo objects, which are then
 * emitted together as one list.
 */
package ru.valvonex.client.tv.domain.usecase.broadcasts

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus

/**
 * Use-case получения списка трансляций в рамках одного тур.
 */
@StabilityInferred(parameters = 0)
class GetBroadcastsUseCase @Inject constructor(
    private val mBroadcastsRepository: BroadcastsRepository,
) : UseCase<List<BroadcastInfo>, GetBroadcastsUseCase.Params>() {

    class Params(
        val tournamentId: Int,
        val stageId: Int,
        val fromDate: String,
        val toDate: String,
        val requestParams: Map<String, String>?,
        val loadStatus: Boolean
    ) {
        /**
         * The zero ids and empty dates are not read, because a non-null map makes
         * buildUseCaseObservable take the map-based request.
         */
        constructor(requestParams: Map<String, String>, loadStatus: Boolean) : this(
            0,
            0,
            "",
            "",
            requestParams,
            loadStatus
        )

        /**
         * Leaves requestParams null, so the tournament, stage and date fields drive the request.
         */
        constructor(
            tournamentId: Int,
            stageId: Int,
            fromDate: String,
            toDate: String,
            loadStatus: Boolean
        ) : this(
            tournamentId,
            stageId,
            fromDate,
            toDate,
            null,
            loadStatus
        )
    }

    override fun buildUseCaseObservable(params: Params?): Observable<List<BroadcastInfo>> {
        params!!
        return if (params.requestParams != null) {
            mBroadcastsRepository.getBroadcasts(params.requestParams)
        } else {
            mBroadcastsRepository.getBroadcasts(
                params.tournamentId,
                params.stageId,
                params.fromDate,
                params.toDate
            )
        }.map { broadcasts -> (broadcasts as Array<BroadcastInfo>).toList() }
            // Обогащаем собранные в список BroadcastInfo "статусом" каждой трансляции.
            .flatMap { broadcastInfos ->
                if (params.loadStatus) {
                    // concat starts each status request only after the previous one completes,
                    // which keeps the original order. A failed lookup yields the broadcast with
                    // its status fields untouched, and an empty list completes at once, so toList
                    // emits an empty list.
                    Observable.concat(broadcastInfos.map { broadcastInfo ->
                        mBroadcastsRepository.getBroadcastStatus(broadcastInfo.id, false)
                            .map { result ->
                                val status = result as BroadcastStreamStatus
                                // Mutates the BroadcastInfo from the fetched list in place rather
                                // than building a new one.
                                broadcastInfo.status = status.status
                                broadcastInfo.videostream_status = status.videostream_status
                                broadcastInfo
                            }
                            .onErrorReturn { broadcastInfo }
                    }).toList().toObservable()
                } else {
                    Observable.just(broadcastInfos)
                }

            }
    }
}
