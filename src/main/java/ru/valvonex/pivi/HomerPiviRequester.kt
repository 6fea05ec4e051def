/*
 * Builds JSON button queries for either a compilation season or a single content item, and posts
 * them through the Retrofit service made from PiviRetrofitClient. Both methods follow the same
 * path: a query model, a Jsoner string, a request body of PiviUtils.mediaType, the Retrofit call,
 * and then a PiviRetrofitPostRequest expecting a protobuf GetButtonsV1Response. That request goes
 * to IviHttpRequester.getWithRxNoCache, and each result is mapped through
 * Requester.getSameTypeRequestResult. The service is created once per instance and shared by both
 * methods.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.pivi.utils.PiviUtils

class HomerPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    val mHomerApi: HomerPiviApi = piviRetrofitClient.createRetrofitService(HomerPiviApi::class.java)

    fun getButtonsForCompilation(appVersion: Int, id: Int, seasonNumber: Int): ObservableMap<*, RequestResult<GetButtonsV1Response>> {
        val bodyRequest = ButtonsV1Query()
        bodyRequest.compilation = ButtonsV1QueryCompilation().apply {
            this.id = id
            this.season_number = seasonNumber
        }
        // A compilation asks for button positions 0 and 1, while getButtonsForContent asks only
        // for 0.
        bodyRequest.positions = intArrayOf(0, 1)
        val requestBody =
            Jsoner.toString(bodyRequest).toRequestBody(PiviUtils.mediaType)

        val params = DefaultParams(appVersion)
        // Building the Retrofit call does not run it, because a Retrofit Call only executes when
        // executed or enqueued, here inside the requester chain.
        val retrofitCall = mHomerApi.getButtons(appVersion, requestBody, params)
        val buttonsRequest =
            PiviRetrofitPostRequest(retrofitCall, GetButtonsV1Response::class.java, isProtobufResponse = true)
        // The map step rebuilds each result from its own value with getSameTypeRequestResult, and
        // the cast exposes the ObservableMap type that map produces.
        return IviHttpRequester.getWithRxNoCache(buttonsRequest, false)
            .map { result ->
                Requester.getSameTypeRequestResult(result, result.get())
            } as ObservableMap<*, RequestResult<GetButtonsV1Response>>
    }

    fun getButtonsForContent(appVersion: Int, id: Int): ObservableMap<*, RequestResult<GetButtonsV1Response>> {
        val bodyRequest = ButtonsV1Query()
        bodyRequest.content = ButtonsV1QueryContent().apply {
            this.id = id
        }
        // A content query sets no compilation and requests only position 0.
        bodyRequest.positions = intArrayOf(0)
        val requestBody =
            Jsoner.toString(bodyRequest).toRequestBody(PiviUtils.mediaType)

        val params = DefaultParams(appVersion)
        val retrofitCall = mHomerApi.getButtons(appVersion, requestBody, params)
        val buttonsRequest =
            PiviRetrofitPostRequest(retrofitCall, GetButtonsV1Response::class.java, isProtobufResponse = true)
        return IviHttpRequester.getWithRxNoCache(buttonsRequest, false)
            .map { result ->
                Requester.getSameTypeRequestResult(result, result.get())
            } as ObservableMap<*, RequestResult<GetButtonsV1Response>>
    }
}
