/*
 * Turns navigation requests from the edit-profile screen into Navigator calls. init registers one
 * handler per input class, so the class of the object passed in picks the screen to show, and
 * BackToProfile closes the current screen instead. The small classes declared here carry only what
 * their handler needs.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.models.RocketParent
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.models.screen.initdata.DeleteProfileInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.PopupProfileActionResultInitData
import ru.valvonex.models.screen.initdata.SettingsSavedInitData

@BasePresenterScope
class EditProfileNavigationInteractor @Inject constructor(
    navigator: Navigator,
    val appBuildConfiguration: AppBuildConfiguration,
    val screenResultProvider: ScreenResultProvider
) : BaseNavigationInteractor(navigator) {

    data class EditSettings(val profile: Profile?)

    data class SettingsSaved(val delayInMillisBeforeScreenClosing: Long)

    data class ChangeAuthData(val contact: String?, val type: ChangeAuthDataType)

    class BackToProfile

    data class EditAvatar(
        val profile: Profile?,
        val rocketParents: List<RocketParent>,
        val closeScreenWhenAvatarIsSelected: Boolean
    )

    init {

        /**
         * A bare Profile opens that profile's pincode screen, while EditProfileInitData below
         * opens the pincode screen built from the init data.
         */
        registerInputHandler(Profile::class.java, mNavigator::showProfilePincode)
        /**
         * Only rocketParents are read, and the chooser opens with the EDIT_PROFILE section.
         */
        registerInputHandler(EditAvatar::class.java) { event ->
            mNavigator.showChooseAvatarScreen(event.rocketParents, ChooseAvatarRocketSection.EDIT_PROFILE)
        }
        registerInputHandler(EditSettings::class.java) { event ->
            mNavigator.showEditProfileSettingsInChat(event.profile)
        }
        /**
         * A null contact becomes an empty string, so ChangeAuthData(null, ADD_EMAIL_NOTHING) opens
         * the change-contact screen with "".
         */
        registerInputHandler(ChangeAuthData::class.java) { event ->
            mNavigator.showChangeContact(if (event.contact != null) event.contact else "", event.type)
        }
        registerInputHandler(EditProfileInitData::class.java) { event ->
            mNavigator.showPincodeScreen(event)
        }

        registerInputHandler(DeleteProfileInitData::class.java) { event ->
            mNavigator.showDeleteProfileScreen(event)
        }

        registerInputHandler(PopupProfileActionResultInitData::class.java) { event ->
            mNavigator.showPopUpScreen(event)
        }

        /**
         * The delay is wrapped in SettingsSavedInitData and shown through the same popup call as
         * PopupProfileActionResultInitData.
         */
        registerInputHandler(SettingsSaved::class.java) { event ->
            mNavigator.showPopUpScreen(SettingsSavedInitData(event.delayInMillisBeforeScreenClosing))
        }

        /**
         * BackToProfile carries no data; its class alone triggers close().
         */
        registerInputHandler(BackToProfile::class.java) {
            close()
        }
    }

}
