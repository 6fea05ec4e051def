/*
 * Runs the edit-profile screen: on each enter it builds the screen state from the current user's
 * active profile and version info, and for a master profile it also streams email-confirmation
 * button states and fires a phone button state. After that, onEnter handles a pending delete
 * request from initData and consumes any results left by the delete popup or the delete screen, so
 * answers given there take effect when this screen is entered again. Deletion starts in
 * askUserToDeleteProfile, which opens either a screen or a popup depending on a feature toggle,
 * and ends in deleteProfile, which shows the loader and runs the request flow. UI events come in
 * through subscribeToScreenEvents as one flow per event type, each passed to a handler object that
 * holds this presenter. initData is cast to EditProfileInitData wherever it is read.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EmailClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.PhoneClickEvent
import ru.valvonex.client.screensimpl.editprofile.factory.AddPhoneButtonStateFactory
import ru.valvonex.client.screensimpl.editprofile.factory.ConfirmEmailButtonStateFactory
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.PopupTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.LoaderState
import ru.valvonex.models.screen.state.ProfileAvatarState
import ru.valvonex.models.screen.state.editprofile.DeleteProfileState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.models.user.EmailConfirmation
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Scoped per presenter scope; the handler, runnable, callback and action objects below are all
 * built with this presenter, and the internal members are visible to them within the module.
 */
@BasePresenterScope
class EditProfileScreenPresenter @Inject constructor(
    internal val baseScreenDependencies: BaseScreenDependencies,
    internal val userController: UserController,
    internal val navigationInteractor: EditProfileNavigationInteractor,
    private val deleteProfileInteractor: DeleteProfileInteractor,
    internal val saveChildSettingsInteractor: SaveChildSettingsInteractor,
    internal val setAvatarInteractor: SetAvatarInteractor,
    internal val stringResourceWrapper: StringResourceWrapper,
    internal val editProfileRocketInteractor: EditProfileRocketInteractor,
    internal val loaderController: UiKitLoaderController,
    private val appBuildConfiguration: AppBuildConfiguration,
    internal val versionRunner: VersionInfoProvider.Runner,
    private val checkEmailConfirmInteractor: CheckEmailConfirmInteractor,
    private val screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<EditProfileInitData>(
    screenResultProvider,
    editProfileRocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    init {
        // Any use case fired with the DeleteProfileState type that fails gets this handler, which
        // only hides the progress bar by firing LoaderState(false, "").
        registerErrorHandler(
            DeleteProfileState::class.java,
            PresenterErrorHandler.ErrorHandler { fireStateHideProgressBar() },
        )
    }

    override fun onInited() {}

    /**
     * Steps run in a fixed order: screen state, then the optional delete prompt, then popup
     * answers, then results from the delete screen.
     */
    override fun onEnter() {
        val currentUser = userController.currentUser
        val activeProfile = currentUser?.activeProfile
        // Profiles are read again from userController.currentUser rather than from the local
        // currentUser taken just above.
        val profiles = userController.currentUser?.mProfiles
        // The asserts only report missing data; the null check below still guards, so a missing
        // profile or list skips all state building here.
        Assert.assertNotNull(activeProfile)
        Assert.assertNotNull(profiles)
        if (activeProfile != null && profiles != null) {
            // The screen state is fired from inside the callback because createEditProfileState
            // needs the VersionInfo it supplies.
            versionRunner.withVersion { _, versionInfo ->
                fireState(createEditProfileState(activeProfile, profiles, versionInfo))
            }
            // Only a master profile gets the email and phone buttons.
            if (activeProfile.isMaster) {
                // The first emitted state uses the cached activeProfile.isConfirmed with the third
                // flag true; each later one is built from the server's isConfirmed with that flag
                // false.
                fireUseCase(
                    checkEmailConfirmInteractor.doBusinessLogic(null)
                        .map { model ->
                            ConfirmEmailButtonStateFactory.create(
                                userController.currentUser.activeProfile,
                                model.isConfirmed,
                                false,
                                false,
                            )
                        }
                        .startWithItem(
                            ConfirmEmailButtonStateFactory.create(
                                activeProfile,
                                activeProfile.isConfirmed,
                                true,
                                false,
                            ),
                        )
                        .asFlow(),
                    EmailConfirmation::class.java,
                )

                // The phone button is hidden when LanguageUtils.isTurkish is true; the number is
                // formatted before it goes into the state.
                val phone = userController.currentUser.msisdn
                val isPhoneVisible = !LanguageUtils.isTurkish
                val isB2b = (initData as EditProfileInitData).isB2b
                val formattedPhone = PhoneFormatter.getFormattedNumber(phone)

                fireState(
                    AddPhoneButtonStateFactory.create(
                        isPhoneVisible,
                        isB2b,
                        formattedPhone,
                    ),
                )
            }
        }

        // needToDelete is reset after the prompt opens, so entering the screen again does not open
        // it a second time.
        if ((initData as EditProfileInitData).needToDelete) {
            askUserToDeleteProfile()
            (initData as EditProfileInitData).needToDelete = false
        }

        (screenResultProvider.consumeScreenResult(
            ScreenResultKeys.SIMPLE_QUESTION_POPUP,
        ) as? PopupConstructorInitData)?.also {
            // Only these answer values start deletion: -1 on the delete popup and 1 on the
            // failed-delete popup. Any other answer or popup type does nothing.
            when (it.popupType) {
                PopupTypes.DELETE_PROFILE_POPUP -> {
                    if (it.selectedAnswer == -1) {
                        deleteProfile()
                    }
                }

                PopupTypes.DELETE_PROFILE_FAILED_POPUP -> {
                    if (it.selectedAnswer == 1) {
                        deleteProfile()
                    }
                }

                else -> false
            }
        }

        // Both keys are consumed on every enter; each result that is a Boolean goes to the handler
        // together with its key, so the handler can tell success from error.
        val deleteProfileResultHandler = DeleteProfileResultHandler(this)
        for (key in arrayOf(ScreenResultKeys.DELETE_PROFILE, ScreenResultKeys.DELETE_PROFILE_ERROR)) {
            (screenResultProvider.consumeScreenResult(key) as? Boolean)?.let { deleteProfileResultHandler(it, key) }
        }
    }

    override fun onLeave() {}

    /**
     * Back presses are swallowed while the loader shows, so the user cannot leave mid-deletion.
     */
    override fun consumeBackPress(): Boolean = loaderController.isShowing

    /**
     * Builds the main state; for example, a child profile with no avatar_info gets child settings
     * shown, no subtitle, the child delete title, a null avatar state and "" as the avatar URL.
     */
    internal fun createEditProfileState(profile: Profile, profiles: Array<Profile>, info: VersionInfo): EditProfileState {
        // Child settings appear for every profile that is not master.
        val isChildSettingsVisible = !profile.isMaster
        // The subtitle is non-null only for a master profile, and then the first branch of the
        // when applies.
        val subtitle = if (!isChildSettingsVisible) {
            when {
                profile.isMaster -> stringResourceWrapper.getString(2131952665)
                profile.isChild -> stringResourceWrapper.getString(2131952664)
                else -> null
            }
        } else {
            null
        }
        // A profile that is neither master nor child gets a null delete button title.
        val deleteButtonTitle = when {
            profile.isMaster -> stringResourceWrapper.getString(2131953570)
            profile.isChild -> stringResourceWrapper.getString(2131952430)
            else -> null
        }
        // The second-to-last argument is the inverse of change_profile_avatar, so it is true when
        // avatar changes are switched off.
        return EditProfileState(
            stringResourceWrapper.getString(2131952065),
            UserUtils.getProfileName(profile, stringResourceWrapper),
            isChildSettingsVisible,
            subtitle,
            deleteButtonTitle,
            profile.avatar_info?.let { ProfileAvatarState(it.isSolid, it.image?.url) },
            profile.avatar_info?.image?.url ?: "",
            !info.parameters.change_profile_avatar,
            profile.isChild,
        )
    }

    /**
     * The toggle decides which result key the answer arrives under, and with it which path reaches
     * deleteProfile.
     */
    internal fun askUserToDeleteProfile() {
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_DELETE_PROFILE_SCREEN.isOn) {
            // Opens the delete-profile screen (runnable 0); a true result deletes (callback 0).
            startForResult(
                ScreenResultKeys.DELETE_PROFILE,
                EditProfileRunnable(this, 0),
                EditProfileResultCallback(this, 0),
            )
        } else {
            // Opens the delete-profile popup (runnable 1). Its answer comes back through
            // SIMPLE_QUESTION_POPUP, which onEnter handles, so the callback ignores it.
            startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                EditProfileRunnable(this, 1),
                EditProfileIgnoreResultCallback(0),
            )
        }
    }

    /**
     * Calling this precondition: initData must hold the profileUid to delete.
     */
    internal fun deleteProfile() {
        // Two loaders are used: the loader controller's overlay and a LoaderState fired into the
        // screen, both showing the same deleting message.
        val message = stringResourceWrapper.getString(R.string.popup_notification_profile_deleting_message)
        loaderController.show(stringResourceWrapper.getString(R.string.popup_notification_profile_deleting_message))
        fireState(LoaderState(true, message))
        // Each successful response becomes a DeleteProfileState, whatever its value; the state
        // action hides the loader and goes back to the profile. On an error the error action
        // hides both loaders and the catch action ends the flow there, so no state follows.
        val deleteFlow = EditProfileScreenPresenterGetDeleteProfileFlow(
            deleteProfileInteractor
                .doBusinessLogic(DeleteProfileInteractor.Params((initData as EditProfileInitData).profileUid))
                .asFlow()
                .throwApiExceptionIfServerError()
                .let { FlowUtils.filterAndMapNotNull(it) }
                .flowOn(Dispatchers.IO),
        ).onEach(DeleteProfileStateAction(this))
        // The Main flowOn makes the UI calls run on the main thread, while the IO flowOn above
        // applies only to the request.
        fireUseCase(
            FlowUtils.doOnError(deleteFlow, DeleteProfileErrorAction(this))
                .catch(DeleteProfileCatchAction(this))
                .flowOn(Dispatchers.Main),
            DeleteProfileState::class.java,
        )
    }

    /**
     * Hides the screen loader with an empty message; the loader controller's overlay is not
     * touched here.
     */
    internal fun fireStateHideProgressBar() = fireState(LoaderState(false, ""))


    /**
     * Each event type goes to its own handler. A delete click passes only while the action is
     * available; it is reported to rocket before the deletion is asked for.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> {
        // Each handler is created once per subscription and then reused for every event of its
        // type.
        val backEventHandler = BackEventHandler(this)
        val deleteProfileRocketClickHandler = DeleteProfileRocketClickHandler(this)
        val deleteProfileRequestHandler = DeleteProfileRequestHandler(this)
        val editNameProfileClickHandler = EditNameProfileClickHandler(this)
        val toolBarBackClickHandler = ToolBarBackClickHandler(this)
        val avatarClickHandler = AvatarClickHandler(this)
        val settingsClickHandler = SettingsClickHandler(this)
        val emailClickHandler = EditProfileEmailClickHandler(this)
        val phoneClickHandler = PhoneClickHandler(this)
        // Only the back-event flow is moved to the main thread by flowOn; the others run in the
        // collector's context. Delete clicks pass through DeleteProfileClickFilterFlow before
        // either handler runs.
        return arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach { backEventHandler(it) }
                .flowOn(Dispatchers.Main),
            DeleteProfileClickFilterFlow(session.ofType(DeleteProfileClickEvent::class.java), this)
                .onEach { deleteProfileRocketClickHandler(it) }
                .onEach { deleteProfileRequestHandler(it) },
            session.ofType(EditNameProfileClickEvent::class.java)
                .onEach { editNameProfileClickHandler(it) },
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach { toolBarBackClickHandler(it) },
            session.ofType(EditAvatarProfileClickEvent::class.java)
                .onEach { avatarClickHandler(it) },
            session.ofType(EditAvatarSettingsClickEvent::class.java)
                .onEach { settingsClickHandler(it) },
            session.ofType(EmailClickEvent::class.java)
                .onEach { emailClickHandler(it) },
            session.ofType(PhoneClickEvent::class.java)
                .onEach { phoneClickHandler(it) },
        )
    }

}
