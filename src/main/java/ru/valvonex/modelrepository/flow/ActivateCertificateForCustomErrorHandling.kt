/*
 * Activates a certificate by key. The billing API call is built with default params from the
 * version data's first component and run through FlowRequester.getWithFlow. No unwrapping is
 * applied, so callers receive RequestResult wrappers around IviCertificate.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBillingFlow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.version.VersionData

internal fun activateCertificateForCustomErrorHandling(key: CharSequence, data: VersionData): Flow<RequestResult<IviCertificate>> {
    return RequesterBillingFlow.mBillingApi.activateCertificate(key, DefaultParams(data.first))
        .let {
            FlowRequester.getWithFlow(MapiRetrofitPostRequest(it, IviCertificate::class.java))
        }
}
