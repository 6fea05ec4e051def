/*
 * Builds a modifyCollectionUserPreference call for the given preference type and content ids,
 * which are passed on even when null, with parameters from the version data's first component, and
 * returns its Boolean result as a flow from getWithFlowNoCache.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.version.VersionData

private fun deleteCollectionsFromUserPreferences(
    data: VersionData,
    preferenceType: String?,
    contentsIds: IntArray?
): Flow<RequestResult<Boolean>> {
    val params = DefaultParams(data.first)
    val call = FlowRequester.GENERAL_API.modifyCollectionUserPreference(
        "access_token",
        preferenceType,
        contentsIds,
        params
    )
    return FlowRequester.getWithFlowNoCache(MapiRetrofitSimplePostRequest(call), true)
}
