/*
 * Drives the TV edit-profile screen. Each onStart does one of three things: it starts a profile
 * removal again, saves child settings handed back by another screen, or fills the view with the
 * name, avatar and button states. User actions go to the navigator, the dialog navigator or one of
 * three use cases. Each use case reports back through an inner observer that updates the view or
 * navigates. Most actions also send click or impression events through the Rocket object, tagged
 * with a page chosen by whether the profile is a child. dispose releases the use cases and
 * subscriptions.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.R
import java.util.Collections
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.RemoveProfileUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileView
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalProfileAvatarModel
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.RocketParent
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ThreadUtils

/**
 * mProfile is the profile being edited; mUserController supplies the currently active profile,
 * which drives the avatar image and the set-age button.
 */
class EditProfilePresenterImpl @Inject constructor(
        private val mNavigator: Navigator,
        private val dialogNavigator: DialogNavigator,
        private val mStrings: StringResourceWrapper,
        private val mRemoveProfileUseCase: RemoveProfileUseCase,
        private val mSaveChildSettingsUseCase: SaveChildSettingsUseCase,
        private val mProfile: Profile,
        private val mRocket: Rocket,
        private val mResultProvider: ScreenResultProvider,
        private val mUserController: UserController,
        private val mChangeAvatarUseCase: ChangeAvatarUseCase
) : EditProfilePresenter(){

    /**
     * One shared instance, so a pending close can be cancelled with removeUiCallback before it is
     * posted again.
     */
    private val mCloseDialogRunnable =  Runnable { dialogNavigator.dismissDialog("fullscreen") }

    override fun initialize() {
    }

    /**
     * Disposes all three use cases before the subscriptions held by the base class.
     */
    override fun dispose() {
        mRemoveProfileUseCase.dispose()
        mChangeAvatarUseCase.dispose()
        mSaveChildSettingsUseCase.dispose()
        disposeSubscriptions()
    }

    /**
     * The view asks for confirmation; here only the button click and the confirmation section's
     * impression are logged.
     */
    override fun onRemoveProfileClick() {
        (view as EditProfileView).onRemoveButtonClick()
        mRocket.click(RocketUiFactory.primaryButton("delete_profile"), rocketPage())
        mRocket.sectionImpression(RocketUiFactory.create(UIType.profile_delete_confirmation), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, rocketPage())
    }

    override fun onChangeAvatarClicked() {
        // The feature toggle picks the avatar screen; otherwise a dialog returns the choice
        // through a listener.
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_CHOOSE_AVATAR_SCREEN.isOn){
                val page = rocketPage()
                Collections.singletonList(RocketParent(page.uiType, page.uiId, page.uiTitle))
                mNavigator.showChooseAvatarScreen(true, ChooseAvatarRocketSection.EDIT_PROFILE)
        } else {
            val isChild = mProfile.isChild
            val listener = DialogNavigator.DialogResultListener { result ->
                if (result is LocalProfileAvatarModel) {
                    // The chosen model is cast to ProfileAvatar and sent to the use case; on
                    // success ChangeAvatarObserver reloads the avatar image.
                    mChangeAvatarUseCase.execute(ChangeAvatarObserver(), ChangeAvatarUseCase.Params(result.model as ProfileAvatar))
                }
            }
            dialogNavigator.showChooseAvatarDialog(isChild, listener)
        }
    }

    override fun onEditProfileNickClicked() {
        mNavigator.showEditProfileNickScreen(mProfile)

        mRocket.click(RocketUiFactory.primaryButton("profile_name"), rocketPage())
    }

    override fun onStart() {
        // Marks the current fragment for return before any screen results are handled.
        mNavigator.setReturnCurrentFragment()
        // If a result is stored under the remove-error key, removal is started again and the
        // screen is not redrawn in this pass.
        if (mResultProvider.consumeScreenResult(ScreenResultKeys.TV_PROFILE_REMOVE_ERROR) != null) {
            removeProfile()
        } else {
            val childSettingsFragmentData = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA)
            // Child settings under their key are saved behind a loading indicator instead of
            // redrawing the screen; any other value falls through to the normal setup.
            if (childSettingsFragmentData is ChildSettingsData) {
                (view as EditProfileView).showLoading()
                val params = SaveChildSettingsUseCase.Params(childSettingsFragmentData)
                mSaveChildSettingsUseCase.execute(SaveChildSettingsDataObserver(), params)
            } else {
                loadAvatar()
                // The same profile name becomes the title and, for solid avatars, the text drawn
                // on the avatar.
                val name = UserUtils.getProfileName(mProfile, mStrings)
                (view as EditProfileView).setTitle(name)
                (view as EditProfileView).setProfileName(UserUtils.getProfileName(mProfile, mStrings))
                // Only a solid avatar gets the name as text; null clears the text otherwise, also
                // when avatar_info is missing.
                if (mProfile.avatar_info?.isSolid == true) {
                    (view as EditProfileView).setAvatarText(name)
                }
                else {
                    (view as EditProfileView).setAvatarText(null)
                }
                // The master profile's remove button is disabled; every other profile's is
                // enabled.
                if (mProfile.isMaster) {
                    (view as EditProfileView).setEnabledRemoveButton(false)
                } else {
                    if (mProfile.kind == ProfileType.CHILD) {
                        (view as EditProfileView).setEnabledRemoveButton(true)
                    } else {
                        (view as EditProfileView).setEnabledRemoveButton(true)
                    }
                }
                // Checks the active profile, not mProfile, before showing the set-age button.
                if (mUserController.isActiveProfileChild) {
                    (view as EditProfileView).showSetAgeButton()
                }
                mRocket.pageImpression(rocketPage())
            }
        }
    }

    private fun loadAvatar() {
        // Loads the active profile's image; with no active profile nothing is loaded. The bitmap
        // is passed to the view on the UI thread.
        mUserController.currentUser.activeProfile?.let {
            ImageFetcher.getInstance().loadImage(it.avatarUrl + PosterUtils.getImageCompressionLevel(true),
                            JustLoadCallback { _, bitmap -> ThreadUtils.runOnUiThread { (view as EditProfileView).setAvatar(bitmap) } })
        }
    }

    /**
     * Shows loading, then removes mProfile; RemoveProfileObserver handles the outcome.
     */
    private fun removeProfile() {
        (view as EditProfileView).showLoading(mStrings.getString(R.string.edit_profile))
        val params = RemoveProfileUseCase.Params(mProfile)
        mRemoveProfileUseCase.execute(RemoveProfileObserver(), params)
    }

    override fun onRemoveDialogClick() {
        removeProfile()
        // Removal starts before the confirming click is logged.
        mRocket.click(RocketUiFactory.otherButton("delete_profile"), rocketPage(), RocketUiFactory.create(UIType.profile_delete_confirmation))
    }

    override fun onBackDialogClick() {
        // Back and cancel are only logged and never start a removal.
        mRocket.click(RocketUiFactory.primaryButton("back"), rocketPage(), RocketUiFactory.create(UIType.profile_delete_confirmation))
    }

    override fun onCancelDialogClick() {
        mRocket.cancel(rocketPage(), RocketUiFactory.create(UIType.profile_delete_confirmation))
    }

    override fun onChangeAgeClicked() {
        // A fresh ChildSettingsData with isEdit set goes to the age screen; onStart saves any
        // ChildSettingsData it finds under the child-settings key.
        val data = ChildSettingsData()
        data.isEdit = true
        mNavigator.showChooseAge(data)
    }
    /**
     * Pages are tagged "kid_profile" or "adult_profile" from mProfile.isChild.
     */
    private fun rocketPage() = RocketUiFactory.editProfilePage(if (mProfile.isChild) "kid_profile" else "adult_profile")

    private inner class RemoveProfileObserver : DefaultObserver<Boolean>() {

        override fun onNext(created: Boolean) {
            // Success closes this screen whatever the Boolean value is.
            mNavigator.closeCurrentFragment()
        }

        override fun onError(e: Throwable) {
            // Failure opens the result screen in REMOVE mode with the error text and a child flag,
            // then hides loading.
            mNavigator.showCreateProfileScreenResult(ProfileResultFragment.REMOVE, DefaultErrorBundle(e).errorMessage, mProfile.kind == ProfileType.CHILD)
            (view as EditProfileView).hideLoading()
        }
    }

    private inner class SaveChildSettingsDataObserver : DefaultObserver<Boolean>() {

        override fun onNext(updated: Boolean) {
            (view as EditProfileView).hideLoading()
            dialogNavigator.showSetAgeSuccessDialog()
            // Close the success dialog after a short delay
            ThreadUtils.removeUiCallback(mCloseDialogRunnable)
            // Only one close is ever pending: the success dialog is dismissed 3000 ms after the
            // latest save.
            ThreadUtils.getMainThreadHandler().postDelayed(mCloseDialogRunnable, 3000)
        }

        /**
         * A failed save only hides loading; no message is shown.
         */
        override fun onError(e: Throwable) {
            (view as EditProfileView).hideLoading()
        }
    }

    private inner class ChangeAvatarObserver : DefaultObserver<Boolean>() {

        override fun onNext(changed: Boolean) {
            loadAvatar()
        }
    }

    companion object
}
