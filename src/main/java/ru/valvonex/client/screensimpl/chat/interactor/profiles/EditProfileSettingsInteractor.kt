/*
 * Saves a child profile's birth year, month, avatar and age restriction through ProfilesController
 * and reports whether the save returned true. When profile data is missing, each numeric field
 * becomes -1, and the avatar and profile become null.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.user.User

class EditProfileSettingsInteractor @Inject constructor(private val mProfilesController: ProfilesController) : Interactor<Boolean, EditProfileSettingsInteractor.Parameters> {
    override fun doBusinessLogic(params: Parameters): Observable<Boolean> {
        val chatProfileData = params.chatProfileData
        val year = chatProfileData?.year ?: -1
        val month = chatProfileData?.month ?: -1
        val ageRestrictionId = chatProfileData?.ageRestrictionId ?: -1
        val profile = chatProfileData?.profile
        val avatar: ProfileAvatar? = chatProfileData?.avatar
        val user = params.user
        // The expression it == true maps both null and false results to false, so callers always
        // get a plain Boolean.
        return mProfilesController.saveChildProfileSettings(year, month, avatar, ageRestrictionId, user, profile).map { it == true }
    }

    data class Parameters(val chatProfileData: ChatProfileData?, val user: User)
}
