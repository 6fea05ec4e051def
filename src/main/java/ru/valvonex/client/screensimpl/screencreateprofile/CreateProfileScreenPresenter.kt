/*
 * Drives a profile creation screen: it keeps the entered name, the child checkbox flag, the child
 * settings with their avatar and the created profile, and turns them into create, rename,
 * save-settings and avatar use cases whose results become screen states or navigation. onInited
 * builds the first state and sets the checkbox flag, and later calls read it. onEnter runs on each
 * return to the screen and reads pending screen results in a fixed priority order, acting on the
 * first that routes elsewhere. Event handlers built with this presenter read and update the shared
 * volatile fields. Failures of the create, rename and save use cases only hide the loader.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screencreateprofile.event.AvatarClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.CheckBoxClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonStateChangedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.ProfileNameChangedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.factory.CreateProfileScreenStateFactory
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.ChangeAvatarInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.CreateProfileInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.CreateProfileScreenRocketInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.EditProfileNickInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.GetDefaultAvatarInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.SaveChildSettingsInteractor
import ru.valvonex.client.screensimpl.screencreateprofile.state.ProfileAvatarState
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData
import ru.valvonex.models.screen.initdata.LoginInitData
import ru.valvonex.models.screen.state.LoaderState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.user.User
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Several collaborators are internal so that the event handler classes given this presenter can
 * reach them.
 */
class CreateProfileScreenPresenter @Inject constructor(
    presenterErrorHandler: PresenterErrorHandler,
    internal val rocketInteractor: CreateProfileScreenRocketInteractor,
    private val getDefaultAvatarInteractor: GetDefaultAvatarInteractor,
    private val createProfileInteractor: CreateProfileInteractor,
    private val editProfileNickInteractor: EditProfileNickInteractor,
    private val changeAvatarInteractor: ChangeAvatarInteractor,
    private val saveChildSettingsInteractor: SaveChildSettingsInteractor,
    internal val versionInfoProvider: VersionInfoProvider.Runner,
    private val screenResultProvider: ScreenResultProvider,
    internal val strings: StringResourceWrapper,
    private val userController: UserController,
    internal val navigator: Navigator
) : BaseCoroutineScreenPresenter<CreateProfileScreenInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Set from the initial screen state and read when the default avatar or a new profile is
     * requested.
     */
    @Volatile
    internal var isChildProfileCheckBoxChecked = false

    /**
     * Holds the avatar chosen or loaded so far; onEnter replaces the whole object when child
     * settings come back as a result.
     */
    @Volatile
    internal var childSettingsData = ChildSettingsData()

    /**
     * Name sent by both the create and the rename use cases.
     */
    @Volatile
    internal var profileName = ""

    /**
     * Filled when creation emits, and later targeted by the child settings save and the avatar
     * change.
     */
    @Volatile
    internal var createdProfile: Profile? = null

    /**
     * The keys match the classes passed to fireUseCase below, so a failed create, rename or save
     * turns the loader off.
     */
    init {
        registerErrorHandler(CreateProfileInteractor::class.java) { fireState(LoaderState(false, "")) }
        registerErrorHandler(EditProfileNickInteractor::class.java) { fireState(LoaderState(false, "")) }
        registerErrorHandler(SaveChildSettingsInteractor::class.java) { fireState(LoaderState(false, "")) }
    }

    internal val currentUser: User
        get() {
            // Fails through Assert when no user is logged in, since callers need the user's
            // profiles.
            val curUser = userController.getCurrentUser()
            Assert.assertNotNull("The method \"userController.getCurrentUser()\" returned null.", curUser)
            return curUser
        }

    internal val currentUserProfiles: Array<Profile>
        get() {
            val profiles = currentUser.mProfiles
            Assert.assertNotNull("The method \"currentUser.getProfiles()\" returned null.", profiles)
            // Falls back to an empty array, so callers get a size of zero rather than null.
            return profiles ?: emptyArray()
        }

    internal fun loadDefaultAvatar() {
        // The default avatar depends on the child flag; storing it in childSettingsData keeps
        // onEnter from loading it again.
        fireUseCase(getDefaultAvatarInteractor.doBusinessLogic(GetDefaultAvatarInteractor.Parameters(isChildProfileCheckBoxChecked))
            .onEach { avatar -> childSettingsData.profileAvatar = avatar }
            .map { avatar -> ProfileAvatarState(avatar.image?.url) }, ProfileAvatarState::class.java)
    }

    /**
     * Returns a flow without firing it; when the change emits, the main page opens and the avatar
     * URL becomes the state.
     */
    internal fun getChangeAvatarState(avatar: ProfileAvatar?, profile: Profile?) =
        changeAvatarInteractor.doBusinessLogic(ChangeAvatarInteractor.Parameters(avatar, profile))
            .onEach { navigator.showMainPage() }
            .map { ProfileAvatarState(avatar?.image?.url) }

    // After the child settings are saved, the chosen avatar is applied to the same profile
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getSaveChildSettingsState(data: ChildSettingsData): Flow<ScreenState> {
        // Copied once so the whole chain targets the profile known at call time, even if the field
        // changes later.
        val createdProfile = createdProfile
        // Once saving emits, the avatar change starts with the avatar read from the field at that
        // moment, and every result is reduced to an empty ScreenState.
        return saveChildSettingsInteractor.doBusinessLogic(SaveChildSettingsInteractor.Parameters(data, createdProfile))
            .flatMapLatest { getChangeAvatarState(childSettingsData.profileAvatar, createdProfile) }
            .map { ScreenState() }
    }

    override fun onEnter() {
        // Each consumeScreenResult call removes its key, so a result is handled on one entry only.
        val newAvatar = screenResultProvider.consumeScreenResult(ScreenResultKeys.SET_AVATAR) as? ProfileAvatar
        if (newAvatar != null) {
            childSettingsData.profileAvatar = newAvatar
            fireState(ProfileAvatarState(newAvatar.image?.url))
        }

        // Runs before the checks below, so the avatar request is made even when a later branch
        // returns early.
        if (childSettingsData.profileAvatar == null) {
            loadDefaultAvatar()
        }

        // Any Boolean, true or false, retries creation; the return leaves the later keys
        // unconsumed on this pass.
        if (screenResultProvider.consumeScreenResult(ScreenResultKeys.CREATE_PROFILE_ERROR) as? Boolean != null) {
            createProfile()
            return
        }

        if (screenResultProvider.consumeScreenResult(ScreenResultKeys.EDIT_PROFILE_ERROR) as? Boolean != null) {
            editProfileNick()
            return
        }

        // This local shadows the field; the field is updated on the next line so the avatar step
        // reads the new settings.
        val childSettingsData = screenResultProvider.consumeScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA) as? ChildSettingsData
        if (childSettingsData != null) {
            this.childSettingsData = childSettingsData
            // Only when this check passes are settings saved now; otherwise the login screen
            // opens.
            if (userController.isCurrentUserIvi()) {
                fireState(LoaderState(true, strings.getString(R.string.profile_loader)))
                fireUseCase(getSaveChildSettingsState(childSettingsData), SaveChildSettingsInteractor::class.java)
            } else {
                navigator.showLogin(LoginInitData(NavigationContext.LOGIN_FROM_CREATE_PROFILE))
            }

            return
        }

        // Both keys are consumed before the test, so neither result is left over for a later
        // entry.
        val isAuthSuccess = screenResultProvider.consumeScreenResult(ScreenResultKeys.TV_AUTH_SUCCESS) != null
        val isRegisterSuccess = screenResultProvider.consumeScreenResult(ScreenResultKeys.TV_REGISTER_SUCCESS) != null
        if (isAuthSuccess || isRegisterSuccess) {
            // Other profile types fall through and show the form again.
            if (initData.profileType == CreateProfileType.ADULT_ONLY) {
                // Example: three profiles open the main page, while five open the who-is-watching
                // screen with true and null.
                val currentUserProfiles = currentUserProfiles
                // With five or more profiles the user picks who is watching
                if (0 == currentUserProfiles.size || currentUserProfiles.size < 5) {
                    navigator.showMainPage()
                } else {
                    navigator.showWhoIsWatching(true, null)
                }

                return
            }
        }

        // Reached when no result redirected the screen; the loader is cleared and the show is
        // reported with the current flag and profiles.
        fireState(LoaderState(false, ""))
        rocketInteractor.sendShow(isChildProfileCheckBoxChecked, currentUserProfiles)
    }

    override fun onInited() {
        navigator.setReturnCurrentFragment()
        val currentUserProfiles = currentUserProfiles
        // The factory receives null as its last argument; its checkbox value becomes the flag that
        // later calls use.
        val screenState = CreateProfileScreenStateFactory.create(strings,
                initData,
                currentUserProfiles, null)
        isChildProfileCheckBoxChecked = screenState.isChildProfileCheckBoxChecked
        fireState(screenState)
    }

    override fun onLeave() {}

    /**
     * Each returned flow reacts to one event type from the session.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
                // Back is reported to rocket before the fragment closes.
                session.ofType(BackEvent::class.java).onEach(ScreenBackEventHandler(this)),
                // The avatar click is reported, then the avatar picker opens with this screen as
                // its rocket parent.
                session.ofType(AvatarClickedEvent::class.java).onEach(AvatarClickedHandler(this)),
                session.ofType(ProfileNameChangedEvent::class.java).onEach(ProfileNameChangedHandler(this)),
                session.ofType(CheckBoxClickedEvent::class.java).onEach { event ->
                    handleCheckBoxClicked(event)
                },
                session.ofType(KeyboardTopButtonStateChangedEvent::class.java).onEach { event ->
                    handleKeyboardTopButtonStateChanged(event)
                },
                session.ofType(KeyboardTopButtonClickedEvent::class.java).onEach {
                    handleKeyboardTopButtonClicked()
                }
        )
    }

    internal fun createProfile() {
        // The loader stays on until an emission or a failure replaces it.
        fireState(LoaderState(true, strings.getString(R.string.profile_loader)))
        // The created profile is saved before mapping, so a later child settings save can target
        // it.
        val profileFlow = createProfileInteractor.doBusinessLogic(CreateProfileInteractor.Parameters(profileName, isChildProfileCheckBoxChecked))
            .onEach { profile -> this@CreateProfileScreenPresenter.createdProfile = profile }
        // The collector maps each profile to an empty ScreenState, giving fireUseCase a flow of
        // screen states.
        fireUseCase(flow<ScreenState> { profileFlow.collect(CreateProfileScreenPresenterCreateProfileMapCollector(this)) },
                CreateProfileInteractor::class.java)
    }

    internal fun editProfileNick() {
        // Rename targets the current user's active profile, read before the loader is shown.
        val activeProfile = currentUser.activeProfile
        fireState(LoaderState(true, strings.getString(R.string.profile_loader)))
        // On success the main page opens; the empty ScreenState only ends the loading state.
        fireUseCase(editProfileNickInteractor.doBusinessLogic(EditProfileNickInteractor.Parameters(profileName, currentUser, activeProfile))
            .onEach { navigator.showMainPage() }
            .map { ScreenState() }, EditProfileNickInteractor::class.java)
    }
}
