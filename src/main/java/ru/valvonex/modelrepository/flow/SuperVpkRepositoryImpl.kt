/*
 * Reports a super VPK rule as read by posting a JSON ReadSuperVpk body through the notifications
 * API, and returns the parsed overlay as an untyped Flow.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterNotificationsFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.NotificationsApi
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.kotlinmodels.ReadSuperVpk

class SuperVpkRepositoryImpl @Inject constructor() : SuperVpkRepository {

    override fun readSuperVpk(locationId: Int, ruleId: Int): Flow<*> {
        val mNotificationsApi: NotificationsApi = RequesterNotificationsFlow.mNotificationsApi
        val bd = ReadSuperVpk()
        bd.rule_id = ruleId
        // The status is the literal OK on every call; only the rule id varies.
        bd.status = "OK"
        val vpk = mNotificationsApi.readSuperVpk(
            Jsoner.toString(bd).toRequestBody(RequesterNotificationsFlow.mediaType),
            DefaultParams(locationId)
        )
        // The response is parsed as SuperVpkOverlay and fetched without caching.
        val request = MapiRetrofitRequest(vpk, null, SuperVpkOverlay::class.java, false)
        return FlowRequester.getWithFlowNoCache(request, true)
    }
}
