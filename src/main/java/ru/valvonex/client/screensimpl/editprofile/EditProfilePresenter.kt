/*
 * Runs the edit-profile screen for the profile whose uid is in the init data, looked up on the
 * current user. On entry it works out whether deletion is allowed and which texts to show, then
 * fires an EditProfileState once version info is available; for a master profile it also streams
 * email-confirmation button states. Click events are reported to the rocket interactor and most
 * are handed on to the navigation interactor. deleteProfile shows a loader and runs the remove
 * interactor, and a failure reaches the handler registered in onInited, which offers a popup whose
 * retry answer calls deleteProfile again.
 */
package ru.valvonex.client.screensimpl.editprofile

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.editprofile.event.ConfirmEmailClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.factory.ConfirmEmailButtonStateFactory
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.RemoveProfileInteractor
import ru.valvonex.client.screensimpl.editprofile.state.DeleteProfileState
import ru.valvonex.client.screensimpl.editprofile.state.EditProfileState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.PopupTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.EmailConfirmation
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.screeneditprofile.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.models.VersionInfo

@BasePresenterScope
class EditProfilePresenter @Inject constructor(
    rocket: Rocket,
    screenResultProviderHolder: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mUserController: UserController,
    private val mNavigationInteractor: EditProfileNavigationInteractor,
    private val mRemoveProfileInteractor: RemoveProfileInteractor,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mEditProfileRocketInteractor: EditProfileRocketInteractor,
    private val mLoaderController: UiKitLoaderController,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mVersionRunner: VersionInfoProvider.Runner,
    private val mCheckEmailConfirmInteractor: CheckEmailConfirmInteractor,
    abTestsManager: AbTestsManager,
) : BaseScreenPresenter<EditProfileInitData>(rocket, screenResultProviderHolder, baseScreenDependencies)
{
    /**
     * Returns true only while the loader is visible, as during a running deletion, so back presses
     * count as consumed then.
     */
    override fun consumeBackPress(): Boolean {
        return mLoaderController.isShowing()
    }

    /**
     * One stream per click type; every stream reports its click to the rocket interactor, and all
     * except the toolbar back click then act through the navigation interactor.
     */
    override fun subscribeToScreenEvents(events: RxUtils.MultiSubject.MultiObservable<ScreenEvent>): Array<Observable<out ScreenEvent>> {
        // When offline, the filter calls showOfflinePopup and lets the event through only if that
        // call returns true.
        return arrayOf(
            events.ofType(DeleteProfileClickEvent::class.java)
                    .doOnNext { mEditProfileRocketInteractor.clickDeleteProfile() }
                    .filter { isNetworkConnectedUseCase() || showOfflinePopup() }
                    .doOnNext {
                        // This popup goes straight to the navigation interactor, unlike the
                        // needToDelete path in onEnter, which opens the same popup through
                        // startForResult and wires its answer to deleteProfile.
                        val deleteProfilePopupData = createSimplePopupData(
                                PopupTypes.DELETE_PROFILE_POPUP,
                                mStringResourceWrapper.getString(R.string.delete_profile_title),
                                mStringResourceWrapper.getString(R.string.delete_profile_question),
                                mStringResourceWrapper.getString(R.string.delete_profile_positive_button),
                                mStringResourceWrapper.getString(R.string.delete_profile_negative_button),
                                null
                        )
                        mNavigationInteractor.doBusinessLogic(deleteProfilePopupData)
                    },
            events.ofType(EditNameProfileClickEvent::class.java)
                    .doOnNext { mEditProfileRocketInteractor.clickEditProfile() }
                    .doOnNext {
                        // Unlike the delete stream, the offline popup's result is ignored here, so
                        // an offline click never reaches navigation.
                        if (isNetworkConnectedUseCase()) {
                            mNavigationInteractor.doBusinessLogic(it)
                        } else {
                            showOfflinePopup()
                        }
                    },
            events.ofType(ToolBarBackClickEvent::class.java)
                    .doOnNext { mEditProfileRocketInteractor.clickBackToolbar() },
            events.ofType(EditAvatarProfileClickEvent::class.java)
                    .doOnNext { mEditProfileRocketInteractor.clickEditProfileAvatar() }
                    .doOnNext { mNavigationInteractor.doBusinessLogic(it) },
            events.ofType(EditAvatarSettingsClickEvent::class.java)
                    .doOnNext { mEditProfileRocketInteractor.clickEditAvatarSettings() }
                    .doOnNext { mNavigationInteractor.doBusinessLogic(it) },
            events.ofType(ConfirmEmailClickEvent::class.java)
                .doOnNext { mNavigationInteractor.doBusinessLogic(it) }
                .doOnNext { mEditProfileRocketInteractor.clickConfirmEmail() }
        )
    }

    /**
     * Reads the profile named by mInitData.profileUid from the current user, builds the screen
     * state from it and, if asked, opens the delete confirmation.
     */
    public override fun onEnter() {
        val user = mUserController.currentUser
        val currentProfile = user?.getProfileById(mInitData.profileUid)
        val profiles = mUserController.currentUser?.profiles

        Assert.assertNotNull(currentProfile)
        Assert.assertNotNull(profiles)
        Assert.assertNotNull(profiles)

        // With no matching profile no state is fired, yet the needToDelete popup below still
        // opens.
        if (currentProfile != null) {
            // A master profile can never be deleted; a non-master can be when auto-create of a
            // child profile is off, or when at least two child profiles exist. Example: config on
            // with one child profile gives 1 >= 2 false, so disabled; with two it is enabled.
            val enableDeleteButton = !currentProfile.isMaster &&
                    (!mAppBuildConfiguration.isAutoCreateAndSwitchToChildProfile() || (profiles?.count { obj: Profile -> obj.isChild } ?: 0) >= 2)

            // Message is set only when deletion is disabled; a non-master, non-child profile that
            // is disabled gets null.
            val deleteMessage = if (!enableDeleteButton) {
                when {
                    currentProfile.isMaster -> mStringResourceWrapper.getString(R.string.delete_master_profile_desc)
                    currentProfile.isChild -> mStringResourceWrapper.getString(R.string.delete_child_profile_desc)
                    else -> null
                }
            } else null

            val profileTypeDescription = when {
                currentProfile.isMaster ->  mStringResourceWrapper.getString(R.string.master_profile)
                currentProfile.isChild ->  mStringResourceWrapper.getString(R.string.child_profile)
                else -> null
            }

            // State is fired inside the version callback, so it waits for version info; the avatar
            // flag is the inverse of the change_profile_avatar parameter.
            mVersionRunner.withVersion { _: Int, versionInfo: VersionInfo ->
                fireState(
                    EditProfileState(
                        mStringResourceWrapper.getString(R.string.change_profile_name),
                        UserUtils.getProfileName(currentProfile, mStringResourceWrapper),
                        enableDeleteButton,
                        deleteMessage,
                        profileTypeDescription,
                        currentProfile.avatar_info,
                        !versionInfo.parameters.change_profile_avatar,
                        currentProfile.isChild
                    )
                )
            }

            // startWithItem first emits a button state built from the profile already loaded, then
            // the interactor's result mapped by the same factory replaces it.
            if (currentProfile.isMaster) {
                fireUseCase(
                    mCheckEmailConfirmInteractor.doBusinessLogic(null)
                        .map(ConfirmEmailButtonStateFactory::create)
                        .startWithItem(ConfirmEmailButtonStateFactory.create(currentProfile)),
                    EmailConfirmation::class.java
                )
            }
        }

        // Opens the delete confirmation at once when the screen was started for deletion.
        if (mInitData.needToDelete) {
            startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                {
                    createSimplePopupData(
                        PopupTypes.DELETE_PROFILE_POPUP,
                        mStringResourceWrapper.getString(R.string.delete_profile_title),
                        mStringResourceWrapper.getString(R.string.delete_profile_question),
                        mStringResourceWrapper.getString(R.string.delete_profile_positive_button),
                        mStringResourceWrapper.getString(R.string.delete_profile_negative_button),
                        null
                    )
                },
                { result: PopupConstructorInitData? ->
                    if (result != null && result.selectedAnswer == -1 && result.popupType == PopupTypes.DELETE_PROFILE_POPUP) {
                        deleteProfile()
                    }
                }
            )
            // Cleared straight after opening the popup, before any answer, so entering the screen
            // again does not reopen it.
            mInitData.needToDelete = false
        }
    }

    public override fun onLeave() {
    }

    override fun onInited() {
        // Runs when the DeleteProfileState use case started by deleteProfile fails.
        registerErrorHandler(DeleteProfileState::class.java) {
            val message = it?.message
            // Hides the loader that deleteProfile showed, since no success path will hide it now.
            mLoaderController.hide()
            startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                {
                    // Uses the error's message when present, otherwise the unknown-error text.
                    createSimplePopupData(
                        PopupTypes.SIMPLE_ERROR,
                        mStringResourceWrapper.getString(R.string.title_error),
                        message ?: mStringResourceWrapper.getString(R.string.unknown_error),
                        mStringResourceWrapper.getString(R.string.retry),
                        mStringResourceWrapper.getString(R.string.connection_failed_storno),
                        RequestRetrier.MapiError.UNKNOWN
                    )
                },
                { result: PopupConstructorInitData? ->
                    if (result != null && result.selectedAnswer == 1) {
                        // An answer of 1 retries, calling deleteProfile again, which shows the
                        // loader anew.
                        deleteProfile()
                    }
                }
            )
            // The error is reported to the rocket interactor once the popup has been requested,
            // whatever the user answers.
            mEditProfileRocketInteractor.sendError()
        }
    }

    override fun provideRocketPage(): RocketUIElement {
        return mEditProfileRocketInteractor.getPage()
    }

    /**
     * Shows the loader first, then removes the profile by the init-data uid; errors go to the
     * handler registered in onInited.
     */
    fun deleteProfile() {
        mLoaderController.show(mStringResourceWrapper.getString(R.string.delete_profile_loading))
        // Each emission becomes a DeleteProfileState, hides the loader and closes the screen;
        // doOnComplete hides the loader again so a stream that completes without emitting does not
        // leave it showing.
        fireUseCase(mRemoveProfileInteractor
                .doBusinessLogic(mInitData.profileUid)
                .map { DeleteProfileState() }
                .doOnNext { mLoaderController.hide() }
                .doOnNext { mNavigationInteractor.close() }
                .doOnComplete { mLoaderController.hide() },
            DeleteProfileState::class.java
        )
    }

}
