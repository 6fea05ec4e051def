package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse

/**
 * Each call emits the request result itself, so callers tell success from a server error. joinGroup
 * answers with EmptyResponse, so its success carries no data.
 */
interface SharingRepository {
    fun validateInvitationById(invitationId: String): Observable<RequestResult<GodFatherValidateInvitationResponse>>
    fun validateInvitationByToken(invitationToken: String): Observable<RequestResult<GodFatherValidateUniversalTokenResponse>>
    fun userInfo(): Observable<RequestResult<GodFatherUserInfoResponse>>
    fun joinGroup(universalToken: String): Observable<RequestResult<EmptyResponse>>
}
