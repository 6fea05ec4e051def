package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.profile.ProfileType

/**
 * Each operation returns an Observable. Element types marked nullable must be checked by callers.
 */
interface ProfilesRepository {
    fun getAgeRestrictions(): Observable<AgeRestrictionCategories>
    fun getAgeRestrictions(profileId: Int): Observable<AgeRestrictionCategories>

    fun sendAgeRestriction(ageRestrictionCategories: Int, token: String): Observable<ProfileResponseResult>

    fun setPinRequired(token: String, isPinRequired: Boolean): Observable<Boolean>

    /**
     * token is nullable here, unlike in sendAgeRestriction and setPinRequired.
     */
    fun getProfiles(token: String?): Observable<ProfilesList>

    fun deleteAgeRestriction(): Observable<ProfileResponseResult>

    fun editProfileNick(profileId: String, nick: String): Observable<ProfileResponseResult>

    fun setProfileAvatar(avatarId: Int, token: String?): Observable<Boolean>

    fun saveDateOfBirth(day: Int, month: Int, year: Int, token: String): Observable<ProfileResponseResult>
    fun resetPin(): Observable<ProfileResponseResult>
    /**
     * pin is nullable. profileId is a Long, while editProfileNick takes the id as a String.
     */
    fun profileLogin(profileId: Long, pin: String?): Observable<ProfileLoginResponse?>
    fun createProfile(
        nick: String, profileType: ProfileType, name: String, surname: String, pinCode: String, avatarId: Int,
        email: String?, isPinRequired: Boolean,
    ): Observable<Profile?>
    fun emailConfirmation(code: String): Observable<ProfileResponseResult?>
    fun emailBeginConfirmation(email: String): Observable<EmailConfirmationInfo?>
    fun phoneConfirmation(code: String): Observable<ProfileResponseResult?>
    fun phoneBeginConfirmation(phone: String): Observable<PhoneConfirmationInfo?>
    fun profileDelete(profileId: Long, token: String): Observable<ProfileResponseResult?>
}
