/*
 * Reports a super VPK as read. readSuperVpkRx serializes a ReadSuperVpk holding the rule id and
 * status to JSON, posts it through NotificationsApi, and runs it with
 * IviHttpRequester.getWithRxNoCache. The Observable turns server errors into ApiException and
 * emits only a non-null SuperVpkOverlay.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.result.SuccessResult

import ru.valvonex.mapi.exception.ApiException

import io.reactivex.rxjava3.core.Observable


import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.NotificationsApi
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.kotlinmodels.ReadSuperVpk

object RequesterNotifications {
    private val mNotificationsApi =
            RetrofitServiceGenerator.createRetrofitService(NotificationsApi::class.java)
    /**
     * The JSON UTF-8 media type is built once and reused for every post body.
     */
    private val mediaType = "application/json; charset=utf-8".toMediaType()

    fun readSuperVpkRx(site: Int, ruleId: Int, status: String?): Observable<SuperVpkOverlay> {
        // The status may be null and is serialized as it stands.
        val superVpk = ReadSuperVpk().apply {
            rule_id = ruleId
            this.status = status
        }

        // Jsoner's JSON text becomes the request body with the shared media type.
        val body = Jsoner.toString(superVpk).toRequestBody(mediaType)
        val mapiPostBody = mNotificationsApi.readSuperVpk(body, DefaultParams(site))
        // No cache manager is given, so the answer is never stored.
        val request = MapiRetrofitRequest(mapiPostBody, null, SuperVpkOverlay::class.java, false)

        // The request goes through the uncached path. A success without an overlay emits nothing.
        return IviHttpRequester.getWithRxNoCache(request, true)
            .doOnNext { ApiException.throwIfAnswerError(it) }
            .filter { it is SuccessResult<*> && it.get() != null }
            .map { it.get()!! }
    }
}
