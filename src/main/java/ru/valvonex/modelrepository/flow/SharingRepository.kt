/*
 * Contract for the sharing requests, universal link and user info, each delivered as a flow of
 * RequestResult wrapping its response type.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetUniversalLinkResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse

interface SharingRepository {
    fun getUniversalLink(): Flow<RequestResult<GodFatherGetUniversalLinkResponse>>

    fun userInfo(): Flow<RequestResult<GodFatherUserInfoResponse>>
}
