package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCheckUserResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherJoinGroupRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.utils.PiviUtils

/**
 * Every call waits for fromVersion and passes the first component of its result to the requester.
 */
class SharingRepositoryImpl @Inject constructor(
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) : SharingRepository {
    override fun validateInvitationById(invitationId: String): Observable<GodFatherValidateInvitationResponse?> {
        // The request is built only after fromVersion emits. If it emits several times, flatMap
        // runs one request per emission and their results may interleave.
        return versionInfoProvider.fromVersion().flatMap {
            // A fresh proto request is built per emission, so separate requests share no body
            // object.
            val protoRequest = GodFatherValidateInvitationRequest()
            protoRequest.invitation_id = invitationId
            godFatherPiviRequester.validateInvitationById(it.first, PiviUtils.getRequestBody(protoRequest))
        }
    }

    override fun validateInvitationByToken(invitationToken: String): Observable<GodFatherValidateUniversalTokenResponse?> {
        return versionInfoProvider.fromVersion().flatMap {
            val protoRequest = GodFatherValidateUniversalTokenRequest()
            protoRequest.token = invitationToken
            godFatherPiviRequester.validateUniversalToken(it.first, PiviUtils.getRequestBody(protoRequest))
        }
    }

    override fun userInfo(): Observable<GodFatherCheckUserResponse?> {
        return versionInfoProvider.fromVersion().flatMap {
            // Only the version is passed here, because this call sends no request body.
            godFatherPiviRequester.userInfo(it.first)
        }
    }

    override fun joinGroup(universalToken: String): Observable<EmptyResponse?> {
        return versionInfoProvider.fromVersion().flatMap {
            val protoRequest = GodFatherJoinGroupRequest()
            protoRequest.token = universalToken
            godFatherPiviRequester.join(it.first, PiviUtils.getRequestBody(protoRequest))
        }
    }
}
