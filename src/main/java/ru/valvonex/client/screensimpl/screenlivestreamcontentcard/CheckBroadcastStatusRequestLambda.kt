/*
 * Builds the stream status request for one broadcast: the app version comes from the VersionData
 * argument and the broadcast id is fixed when the lambda is constructed.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.version.VersionData

internal class CheckBroadcastStatusRequestLambda(
    private val presenter: LiveStreamContentCardScreenPresenter,
    private val broadcastId: Int,
) : suspend (VersionData) -> Flow<RequestResult<BroadcastStreamStatus>> {

    /**
     * The requester's flow of RequestResult is returned unchanged; nothing here unwraps results or
     * handles errors.
     */
    override suspend fun invoke(versionData: VersionData) =
        presenter.requesterBroadcastsFlow.getBroadcastStreamStatus(
            versionData.appVersion,
            broadcastId,
        )
}
