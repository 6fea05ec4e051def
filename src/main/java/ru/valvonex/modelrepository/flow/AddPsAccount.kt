/*
 * Sends the token of a PsKey to the billing API's addPsAccounts call and yields the resulting
 * RedirectUrl. The call runs through getWithFlowNoCache. Then throwApiExceptionIfServerError and
 * filterAndMapNotNull turn the flow of RequestResult into bare RedirectUrl values, so the caller
 * never handles the wrapper.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBillingFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.version.VersionData

internal fun addPsAccount(psKey: PsKey, data: VersionData): Flow<RedirectUrl> {
    return RequesterBillingFlow.mBillingApi.addPsAccounts(psKey.token, DefaultParams(data.first))
        .let {
            FlowRequester.getWithFlowNoCache(MapiRetrofitRequest(it, null, RedirectUrl::class.java), true)
                .throwApiExceptionIfServerError()
                .filterAndMapNotNull()
        }
}
