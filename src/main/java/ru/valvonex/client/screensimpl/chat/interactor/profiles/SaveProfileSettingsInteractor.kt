/*
 * Saves the profile settings gathered in the chat through ProfilesController.
 * chatProfileData.isChild chooses between the child save and the adult save, and the outcome is
 * exposed as an Observable of Boolean.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User

class SaveProfileSettingsInteractor @Inject
constructor(val mProfilesController: ProfilesController) : Interactor<Boolean, SaveProfileSettingsInteractor.Parameters> {

    // Each value the controller emits becomes true only when it equals true, so any other value,
    // null included, becomes false.
    override fun doBusinessLogic(parameters: Parameters): Observable<Boolean> {
        val chatProfileData = parameters.chatProfileData
        return (if (chatProfileData.isChild) {
            // An explicit profile in Parameters wins over the one held in chatProfileData; year,
            // month, avatar and age restriction always come from chatProfileData.
            val profile = parameters.profile ?: chatProfileData.profile
            mProfilesController.saveChildProfileSettings(chatProfileData.year,
                    chatProfileData.month,
                    chatProfileData.avatar,
                    chatProfileData.ageRestrictionId, parameters.user, profile)
        } else {
            // The adult save uses only the avatar and the user; the other chat fields are ignored.
            mProfilesController.saveAdultProfileSettings(chatProfileData.avatar, parameters.user)
        }).map { it == true }
    }

    data class Parameters(
            val chatProfileData: ChatProfileData,
            val user: User,
            val profile: Profile? = null,
    )

}
