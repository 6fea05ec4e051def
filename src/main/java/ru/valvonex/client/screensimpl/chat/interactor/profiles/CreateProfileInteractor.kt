/*
 * Creates an adult or child profile for the current user through the profiles controller and emits
 * the created profile. First it sets which success and fail UI ids the rocket profiles interactor
 * holds. These writes happen when doBusinessLogic is called, not on subscription. On a result with
 * a profile, the profile either becomes the active one or, for an unactivated child, only has its
 * id stored in the chat context data. A result without a profile becomes a ProfilesCreateException
 * carrying the server error container.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ProfilesCreateException
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.utils.Assert

public class CreateProfileInteractor @Inject constructor(
    private val mRocketProfilesInteractor: RocketProfilesInteractor,
    private val mProfilesController: ProfilesController,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mUserController: UserController,
    private val mUserSettings: UserSettings
) : Interactor<Profile, CreateProfileInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<Profile> {
        val profileType = if (parameters.isChild) ProfileType.CHILD else ProfileType.ADULT
        // The rocket interactor's ids are overwritten on every call, so the latest call decides
        // which UI ids it holds.
        mRocketProfilesInteractor.mSuccessUiId =
            if (parameters.isChild) RocketProfilesInteractor.SuccessUiId.KID_SUCCESS
            else RocketProfilesInteractor.SuccessUiId.ADULT_SUCCESS

        mRocketProfilesInteractor.mFailUiId =
            if (parameters.isChild) RocketProfilesInteractor.FailUiId.KID_FAIL
            else RocketProfilesInteractor.FailUiId.ADULT_FAIL

        val user = mUserController.currentUser
        // Surrounding whitespace is removed, so " Kid " is sent as "Kid".
        val name = parameters.name.trim()
        // A pin is required only for a child profile and only when the chat context marks child
        // pins as mandatory; an adult request always sends false.
        val isPinMandatory =
            mChatContextDataInteractor.chatContextData.isChildPinMandatory && parameters.isChild
        return mProfilesController
            .createProfile(user, profileType, name, isPinMandatory)
            .map { result ->
                val profile = (result as RequestResult<*>).get() as Profile?
                if (profile != null) {
                    // The check uses the created profile's isAdult rather than the request flag,
                    // and treats a null pin and an empty user pin alike.
                    if (!profile.isAdult && mChatContextDataInteractor.chatContextData.isChildPinMandatory == true
                        && (user.pin == null || user.pin.isEmpty())
                    ) {
                        // child profile without a pin is not activated, only its id is stored
                        mChatContextDataInteractor.chatContextData.storedProfileData
                            ?.id = profile.id
                    } else {
                        // The user captured before the request must still be the current user when
                        // the result arrives; otherwise the assertion reports that the user
                        // changed.
                        Assert.assertTrue(
                            " user have been changed ",
                            user.id == mUserController.currentUser.id
                        )
                        mUserController.setActiveProfileId(profile.id)
                        // Whenever a profile is made active here, the pin-needed flag in user
                        // settings is set too.
                        mUserSettings.mIsPinNeeded = true
                    }
                } else {
                    // The result is cast to ServerAnswerError, and its error container goes into
                    // the exception, which reaches subscribers as onError.
                    throw ProfilesCreateException((result as ServerAnswerError<*>).mErrorContainer)
                }
                profile
            }
    }

    public data class Parameters(
        public val name: String,
        public val isChild: Boolean
    )
}
