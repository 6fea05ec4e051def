/*
 * Sends the set of blocks the user has seen to the hydra service and returns the outcome as a
 * Flow. saveSeenItems wraps the blocks in a RequestSaveSeenItems, serializes it with Jsoner into a
 * body of PiviUtils.mediaType, and builds the Retrofit call with the app version, country and user
 * ids. It then hands that call to FlowRequester.getWithFlowNoCache, expecting an EmptyResponse.
 */
package ru.valvonex.pivi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.hydra.RequestSaveSeenItems
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.pivi.utils.PiviUtils

class HydraPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    val flowApi: HydraPiviApi = piviRetrofitClient.createRetrofitService(HydraPiviApi::class.java)

    /** Reports the blocks the user has seen, for the user and master user in the given country. */
    fun saveSeenItems(
        appVersion: Int,
        masterUid: Long,
        uid: Long,
        countryPlaceId: Int,
        blocks: Array<HydraBlock>,
    ): Flow<RequestResult<EmptyResponse>> {
        val body = Jsoner.toString(RequestSaveSeenItems().apply { this.blocks = blocks })
            .toRequestBody(PiviUtils.mediaType)
        // This request sets forceJson where the homer requests set isProtobufResponse. Note the
        // argument order: uid fills the X-UID header and masterUid fills X-MASTER-UID, matching
        // HydraPiviApi's parameter order rather than this method's.
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(
                flowApi.saveSeenItems(appVersion, body, DefaultParams(appVersion), countryPlaceId, uid, masterUid),
                EmptyResponse::class.java,
                forceJson = true
            ),
            true
        )
    }
}
