/*
 * Implements VhsPiviRequester by encoding a VhsNextVideoRequest as JSON and wrapping the
 * VhsPiviApi call in a PiviRetrofitPostRequest that decodes VhsNextVideoResponse with error
 * logging off. It passes that request to FlowRequester.getWithFlowNoCache and wraps the resulting
 * flow in NextVideoFlow so callers receive typed results.
 */
package ru.valvonex.pivi

import javax.inject.Inject

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.vhs.VhsNextVideoRequest
import ru.valvonex.models.vhs.VhsNextVideoResponse
import ru.valvonex.pivi.utils.PiviUtils

class VhsPiviRequesterImpl @Inject constructor(piviRetrofitClient: PiviRetrofitClient) : VhsPiviRequester {

    val vhsApi: VhsPiviApi = piviRetrofitClient.createRetrofitService(VhsPiviApi::class.java)

    override fun getNextVideo(appVersion: Int, content_id: Int): NextVideoFlow {
        val request = VhsNextVideoRequest()
        request.content_id = content_id
        // The body is always JSON here, whatever the protobuf debug flags used in RabbiRequester
        // say.
        val requestBody =
            Jsoner.toString(request).toRequestBody(PiviUtils.mediaType);

        val params = DefaultParams(appVersion)
        val piviRetrofitRequest = PiviRetrofitPostRequest<VhsNextVideoResponse>(
            vhsApi.getNextVideo(appVersion, requestBody, params),
            VhsNextVideoResponse::class.java, noErrorLogging = true
        )
        // A failed next-video request must not sign the user out.
        val withFlowNoCache = FlowRequester.getWithFlowNoCache<VhsNextVideoResponse>(
            request = piviRetrofitRequest,
            dropUserOnSessionError = false
        )
        // NextVideoFlow casts each item of this untyped flow into
        // RequestResult<VhsNextVideoResponse>.
        return NextVideoFlow(withFlowNoCache);

    }
}
