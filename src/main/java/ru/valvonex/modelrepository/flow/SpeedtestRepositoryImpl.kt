/*
 * Fetches the speed-test configuration by posting an empty message through the speed-test API and
 * returns the parsed response as an untyped Flow. The encoding of the empty body follows developer
 * flags in GeneralConstants.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.speedtest.GetSpeedTestConfigResponse
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.SpeedtestPiviRequester
import ru.valvonex.pivi.utils.PiviUtils

class SpeedtestRepositoryImpl @Inject constructor(
    private val speedtestPiviRequester: SpeedtestPiviRequester,
) : SpeedtestRepository {
    /**
     * Callers get Flow<*> and must cast emissions themselves; the response is parsed as
     * GetSpeedTestConfigResponse.
     */
    override fun getConfig(location_id: Int, geo_id: Int): Flow<*> {
        val content = EmptyResponse()
        // When JSON mode is on, the empty message is sent as JSON text with the Pivi media type;
        // otherwise it is encoded as protobuf bytes.
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(content).toRequestBody(PiviUtils.mediaType)
        } else {
            ProtoParser.encode(content, EmptyResponse::class.java).toRequestBody(
                if (GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                    "application/x-protobuf; messageType=\".EmptyResponse\"".toMediaType()
                } else {
                    PiviUtils.protobufMediaType
                }
            )
        }
        // geo_id goes to the API method directly, while location_id travels inside DefaultParams.
        val vpk = speedtestPiviRequester.speedtestApi.getConfig(geo_id,
            DefaultParams(location_id), body)
        val request = PiviRetrofitPostRequest(
            vpk,
            GetSpeedTestConfigResponse::class.java
        )
        return FlowRequester.getWithFlowNoCache(request, false)
    }
}
