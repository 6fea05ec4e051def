package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.ChangeProfileAuthData
import ru.valvonex.models.profile.AgeRestriction
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileSession
import ru.valvonex.models.profile.ProfileType

/**
 * Profile requests of the user API, as ProfilesRepositoryImpl makes them: each waits for the
 * version info and emits the request's results. Sessions are passed in where a request is made
 * for a profile other than the current one.
 */
interface ProfilesRepository {
    fun getAgeRestrictions(): Observable<RequestResult<Array<AgeRestriction>>>
    fun getAgeRestrictions(ageCategoryId: Int): Observable<RequestResult<Array<AgeRestriction>>>

    fun sendAgeRestriction(ageRestrictionId: Int, session: String): Observable<*>

    /** Emits true also when the server says there is no age restriction to delete. */
    fun deleteAgeRestriction(): Observable<*>

    fun setPinRequired(session: String, isPinRequired: Boolean): Observable<*>

    fun getProfiles(masterSession: String): Observable<RequestResult<Array<Profile>>>

    fun editProfileNick(nick: String, session: String): Observable<*>

    fun setProfileAvatar(avatarId: Int, session: String): Observable<RequestResult<Boolean>>

    fun saveDateOfBirth(yearsOld: Int, monthOfBirth: Int, ageRestrictionId: Int, session: String): Observable<RequestResult<Boolean>>

    fun resetPin(): Observable<*>

    fun profileLogin(profileUid: Long, masterSession: String): Observable<RequestResult<ProfileSession>>

    fun createProfile(
        masterSession: String,
        type: ProfileType,
        nick: String,
        firstName: String,
        lastName: String,
        gender: Int,
        birthDay: String,
        pinRequired: Boolean,
    ): Observable<RequestResult<ProfileSession>>

    fun emailConfirmation(code: String): Observable<*>
    fun emailBeginConfirmation(email: String): Observable<*>
    fun phoneConfirmation(code: String): Observable<*>
    fun phoneBeginConfirmation(phone: String): Observable<RequestResult<ChangeProfileAuthData>>
    fun profileDelete(profileUid: Long, masterSession: String): Observable<*>

    /** Adds this device to the master profile's "hide who is watching" list (needToAdd) or takes it off. */
    fun setWhoIsWatching(needToAdd: Boolean): Observable<RequestResult<Boolean>>
}
