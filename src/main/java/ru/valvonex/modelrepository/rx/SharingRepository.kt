package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCheckUserResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse

/**
 * Every result element type is nullable. joinGroup returns EmptyResponse, so success carries no
 * data.
 */
interface SharingRepository {
    fun validateInvitationById(invitationId: String): Observable<GodFatherValidateInvitationResponse?>
    fun validateInvitationByToken(invitationToken: String): Observable<GodFatherValidateUniversalTokenResponse?>
    fun userInfo(): Observable<GodFatherCheckUserResponse?>
    fun joinGroup(universalToken: String): Observable<EmptyResponse?>
}
