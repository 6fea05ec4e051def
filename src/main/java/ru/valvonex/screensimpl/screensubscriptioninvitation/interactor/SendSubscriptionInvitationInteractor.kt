/*
 * Exposes three screen operations as flows: creating a subscription invitation for a phone,
 * reading the user's free slot count, and validating a phone. The invitation and validation calls
 * first take the app version from the version provider and pass it into a requester call through
 * flatMapConcat, so each version emission starts one request only after the previous one has
 * finished. Each raw result is unwrapped with get() into a typed result, a nullable count or a
 * boolean.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.SharingRepository
import ru.valvonex.pivi.AuthPiviRequesterFlow
import ru.valvonex.pivi.GodFatherPiviRequesterFlow

class SendSubscriptionInvitationInteractor @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val authPiviRequester: AuthPiviRequesterFlow,
    private val godFatherPiviRequester: GodFatherPiviRequesterFlow,
    private val sharingRepository: SharingRepository,
) {

    fun createInvitation(phone: String, token: String): Flow<CreateInvitationResult> {
        return versionProvider.fromVersionFlow()
            .flatMapConcat {
                godFatherPiviRequester.createInvitation(it.appVersion, phone, null, token)
            }
            .map { it ->
                val data = it.get()
                // The error object is taken only when the result is a ServerAnswerError. Any other
                // failure leaves it null and lands in UNKNOWN_ERROR with no error object.
                val error = (it as? ServerAnswerError)?.mErrorContainer?.mErrorObject
                when {
                    // Data is checked first, so a result that has data counts as SUCCESS whatever
                    // error it also carries.
                    data != null -> CreateInvitationResult(CreateInvitationResultType.SUCCESS, data)
                    // codes 120 and 121 are invitation-specific server errors
                    error?.code == 120 || error?.code == 121 ->
                        CreateInvitationResult(CreateInvitationResultType.INVITATION_ERROR, errorObject = error)
                    else -> CreateInvitationResult(CreateInvitationResultType.UNKNOWN_ERROR, errorObject = error)
                }
            }
    }

    /**
     * Emits null whenever the user info result has no data.
     */
    fun getNumOfFreeSlots(): Flow<Int?> {
        return sharingRepository.userInfo()
            .map { it.get()?.num_of_free_slots }
    }

    /**
     * Emits true only when the validation result carries data. A result without data maps to false
     * rather than to an error.
     */
    fun validatePhone(phone: String): Flow<Boolean> {
        return versionProvider.fromVersionFlow()
            .flatMapConcat {
                authPiviRequester.validate(it.appVersion, phone, NonZeroContactTypeEnum.PHONE)
            }
            .map { it.get() != null }
    }

    /**
     * The response field is filled only for SUCCESS. The errorObject field may still be null for
     * either error type.
     */
    data class CreateInvitationResult(val type: CreateInvitationResultType,
                                      val response: GodFatherCreateInvitationResponse? = null,
                                      val errorObject: ErrorObject? = null)

    enum class CreateInvitationResultType {
        SUCCESS,
        INVITATION_ERROR,
        UNKNOWN_ERROR,
    }

}
