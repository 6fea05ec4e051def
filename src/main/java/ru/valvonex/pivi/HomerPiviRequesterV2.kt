/*
 * Requests V2 button data from the homer service in two ways: as an Rx stream for a whole
 * compilation, and as a Flow for a chosen season and positions. Both build a ButtonsV1Query,
 * serialize it with Jsoner into a body of PiviUtils.mediaType, and send it through getButtonsV2 on
 * the Retrofit service created in the constructor, expecting a protobuf GetButtonsV2Response. The
 * Rx path maps each result through Requester.getSameTypeRequestResult. The Flow path returns
 * FlowRequester's flow unchanged, and ButtonsForEpisodeBroadcastFlow accepts a flow of this type.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
import ru.valvonex.pivi.utils.PiviUtils

class HomerPiviRequesterV2 @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {
    val mHomerApi: HomerPiviApi = piviRetrofitClient.createRetrofitService(HomerPiviApi::class.java)

    fun getButtonsForCompilation(appVersion: Int, id: Int): ObservableMap<*, RequestResult<GetButtonsV2Response>> {
        val bodyRequest = ButtonsV1Query()
        bodyRequest.compilation = ButtonsV1QueryCompilation().apply {
            this.id = id
            // The season number is cleared so the query names only the compilation, unlike
            // getButtonsV2, which sets it.
            this.season_number = null
        }
        // Only position 0 is requested here, while getButtonsV2 lets the caller choose the
        // positions.
        bodyRequest.positions = intArrayOf(0)
        val requestBody =
            Jsoner.toString(bodyRequest).toRequestBody(PiviUtils.mediaType)

        val params = DefaultParams(appVersion)
        val retrofitCall = mHomerApi.getButtonsV2(appVersion, requestBody, params)
        val buttonsRequest =
            PiviRetrofitPostRequest(retrofitCall, GetButtonsV2Response::class.java, isProtobufResponse = true)
        // This passes true as the second argument, where HomerPiviRequester passes false for its
        // V1 calls.
        return IviHttpRequester.getWithRxNoCache(buttonsRequest, true)
            .map { result ->
                Requester.getSameTypeRequestResult(result, result.get())
            } as ObservableMap<*, RequestResult<GetButtonsV2Response>>
    }

    /**
     * The buttons of a compilation's season at the given positions, as the Flow repository asks
     * for them.
     */
    fun getButtonsV2(appVersion: Int, compilationId: Int, seasonNumber: Int, positions: IntArray): Flow<RequestResult<GetButtonsV2Response>> {
        val bodyRequest = ButtonsV1Query()
        bodyRequest.compilation = ButtonsV1QueryCompilation().apply {
            this.id = compilationId
            this.season_number = seasonNumber
        }
        // The caller decides which button slots are asked for, for example intArrayOf(0, 1); an
        // empty array sends a query with no positions.
        bodyRequest.positions = positions
        val requestBody = Jsoner.toString(bodyRequest).toRequestBody(PiviUtils.mediaType)
        val retrofitCall = mHomerApi.getButtonsV2(appVersion, requestBody, DefaultParams(appVersion))
        // Unlike the Rx path, results here are not remapped through getSameTypeRequestResult.
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(retrofitCall, GetButtonsV2Response::class.java, isProtobufResponse = true),
            true
        )
    }
}
