/*
 * Drives the TV create-profile screen: it sets up the view for kid-only, adult-only or mixed
 * creation, tracks the typed name, kid checkbox and chosen avatar, and runs the create, rename,
 * avatar and child-settings use cases through inner observers. Control goes from onActionClick
 * into CreateProfileObserver or EditProfileNickObserver, then into ChangeAvatarAdultObserver,
 * which opens the age choice for kid profiles or leaves for the main page. When the screen starts
 * again, onStart reads the pending screen result from auth, registration, child settings,
 * onboarding or profile creation and picks the next step. Shared state lives in the mutable
 * fields, above all mChildSettingsData, which observers fill and later calls read. Handlers that
 * log analytics read mRocketSectionId, which only initialize sets.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import javax.inject.Inject
import javax.inject.Named

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.CreateProfileUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetDefaultAvatarUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalProfileAvatarModel
import ru.valvonex.client.tv.ui.fragment.profile.ProfileFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AppConfiguration.FeatureToggles
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.Action
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.ChildLockScreenInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent.Details
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Dependencies are injected; the two named booleans pin the screen to kid-only or adult-only
 * creation, and when both are set mIsFakeChild wins in initialize and getRoot.
 */
class CreateProfilePresenterImpl @Inject constructor(
    private val mUserController: UserController,
    private val mNavigator: Navigator,
    private val dialogNavigator: DialogNavigator,
    private val mStrings: StringResourceWrapper,
    private val mCreateProfileUseCase: CreateProfileUseCase,
    private val mSaveChildSettingsUseCase: SaveChildSettingsUseCase,
    private val mChangeAvatarUseCase: ChangeAvatarUseCase,
    private val mGetDefaultAvatarUseCase: GetDefaultAvatarUseCase,
    private val mEditProfileNickUseCase: EditProfileNickUseCase,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mRocket: Rocket,
    private val mResultProvider: ScreenResultProvider,
    @param:Named("isFakeChild") private val mIsFakeChild: Boolean,
    @param:Named("isFakeAdult") private val mIsFakeAdult: Boolean) : CreateProfilePresenter()
{
    /**
     * Set by CreateProfileObserver on success and null before that; until then the rename path
     * falls back to the active profile and the child-settings save passes null.
     */
    private var mCreatedProfile: Profile? = null
    /**
     * Last text from onFieldChanged; read by the create and rename calls, including those that
     * onStart starts after auth returns.
     */
    private var mName: String = ""
    /**
     * Kid checkbox state; most kid-or-adult choices OR it with mIsFakeChild, so a fake-child
     * screen counts as kid even while this stays false.
     */
    private var mIsChildChecked = false
    /**
     * Carries the chosen avatar, the created flag and the created profile between observers;
     * onStart may replace it with an instance returned as a screen result.
     */
    private var mChildSettingsData = ChildSettingsData()
    private var mRocketSectionId: String = ""
    /**
     * Enabled state from the previous onFieldChanged, kept so the button impression is logged only
     * on a change from disabled to enabled.
     */
    private var mIsButtonEnabled = false

    /**
     * The title is set first while mIsChildChecked is still false, so the kid-only branch sets it
     * again after flipping the flag; the default avatar is requested last, once the branch has
     * settled the kid flag.
     */
    override fun initialize() {
        view.setTitle(getTitle())
        val user = mUserController.currentUser.mProfiles
        val isAdultCreateAvailable = UserUtils.isAdultCreateAvailable(user)
        val isKidCreateAvailable = UserUtils.isChildCreateAvailable(user)

        // Branches are tried in order, so the fake flags win over what the user's profiles allow;
        // both fake branches only show the checkbox and leave its checked state and
        // mIsChildChecked untouched.
        when {
            mIsFakeChild -> {
                view.setCheckBoxVisible()
                view.setActionTitle(getActionTitle())
                mRocketSectionId = "kid_only_creation"
            }
            mIsFakeAdult -> {
                view.setCheckBoxVisible()
                view.setActionTitle(getActionTitle())
                mRocketSectionId = "adult_only_creation"
            }
            // Both kinds allowed: the user decides with an unchecked, enabled checkbox.
            isAdultCreateAvailable && isKidCreateAvailable -> {
                view.setCheckBoxChecked(false)
                view.setCheckBoxEnabled(true)
                view.setActionTitle(getActionTitle())
                mRocketSectionId = "adult_and_kid_creation"
            }
            // Only a kid profile can be created, so the checkbox is forced on and locked.
            isKidCreateAvailable -> {
                view.setCheckBoxChecked(true)
                view.setCheckBoxEnabled(false)
                view.setDescription(mStrings.getString(R.string.profile_create_profile_description_only_one_modifier_create))
                view.setActionTitle(getActionTitle())
                mIsChildChecked = true
                view.setTitle(getTitle())
                mRocketSectionId = "kid_only_creation"
            }
            else -> {
                // Reached whenever kid creation is not available, whether or not adult creation
                // is; the checkbox is off and locked and the section is logged as
                // adult_only_creation.
                view.setCheckBoxChecked(false)
                view.setCheckBoxEnabled(false)
                view.setDescription(mStrings.getString(R.string.profile_create_profile_description_no_create))
                view.setActionTitle(getActionTitle())
                mRocketSectionId = "adult_only_creation"
            }
        }
        view.setFieldPlaceholder(mStrings.getString(R.string.profile_create_profile_field_placeholder))
        view.setCheckBoxTitle(mStrings.getString(R.string.profile_create_profile_checkbox))
        view.setCheckBoxSubtitle(mStrings.getString(R.string.profile_create_profile_checkbox_subtitle))
        // The button starts disabled until onFieldChanged accepts a name.
        view.setActionEnabled(false)
        view.setAvatarTitle(mStrings.getString(R.string.profile_create_profile_tap))
        loadDefaultAvatar()
    }

    /**
     * Kid title, in one of two wordings chosen by SHARE_SUBS_FEATURE, when either kid flag is set,
     * otherwise the adult title; it is read again for every analytics event, so events follow the
     * current checkbox.
     */
    private fun getTitle(): String {
        return if (mIsChildChecked || mIsFakeChild) {
            mStrings.getString(if (FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn)
                R.string.profile_create_profile_title_for_kid_mult
            else
                R.string.profile_create_profile_title_for_kid)
        } else {
            mStrings.getString(R.string.profile_create_profile_title)
        }
    }

    /**
     * Asks for the default avatar of the current kind; DefaultAvatarObserver stores it in
     * mChildSettingsData, so each checkbox change replaces any avatar picked in the dialog.
     */
    private fun loadDefaultAvatar() {
        mGetDefaultAvatarUseCase.execute(DefaultAvatarObserver(), GetDefaultAvatarUseCase.Params(mIsFakeChild || mIsChildChecked))
    }

    /**
     * The click is logged before acting; the button id is continue for kid flows and
     * create_profile otherwise.
     */
    override fun onActionClick() {
        mRocket.click(
            RocketUiFactory.primaryButton(if (mIsFakeChild || mIsChildChecked) "continue" else "create_profile", getActionTitle()),
            getRoot(),
            RocketUiFactory.createProfileSection(mRocketSectionId, getTitle()))
        // Adult-only screens go to auth first; the typed name waits in mName and onStart creates
        // or renames the profile when login or registration comes back.
        if (mIsFakeAdult) {
            mNavigator.showAuthFragment(AuthContext(AuthSourceAction.CREATE_PROFILE), false)
        } else {
            // Kid creation shows a plain spinner, adult creation a spinner with a loading message.
            if (mIsChildChecked) {
                view.showLoading()
            } else {
                view.showLoading(mStrings.getString(R.string.profile_create_profile_loading))
            }
            // After a successful create, isProfileCreated is set. A repeat click then renames the
            // created profile instead of creating a second one.
            if (mChildSettingsData.isProfileCreated) {
                // If this presenter stored no profile, the user's active profile is renamed
                // instead.
                val createdProfile = mCreatedProfile ?: mUserController.currentUser.activeProfile
                mEditProfileNickUseCase.execute(EditProfileNickObserver(), EditProfileNickUseCase.Params(createdProfile, mName, mUserController.currentUser))
            } else {
                // The kid flag sent with the request is true when either kid flag is set.
                mCreateProfileUseCase.execute(CreateProfileObserver(), CreateProfileUseCase.Params(mName, mIsChildChecked || mIsFakeChild))
            }
        }
    }

    /**
     * Button label chosen only by SHARE_SUBS_FEATURE; it does not depend on the checkbox, though
     * onCheckBoxChecked sets it again.
     */
    fun getActionTitle(): String = mStrings.getString(if (FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) R.string.profile_create_profile_plus_text else R.string.profile_create_profile_text)

    /**
     * With COMPOSE_CHOOSE_AVATAR_SCREEN on, a separate screen opens and this presenter stores
     * nothing; otherwise the dialog callback saves the pick into mChildSettingsData, so the later
     * avatar change uses it, and shows it. The click is logged after either path.
     */
    override fun onAvatarButtonClicked() {
        if (FeatureToggles.Toggle.COMPOSE_CHOOSE_AVATAR_SCREEN.isOn) {
            mNavigator.showChooseAvatarScreen(true, ChooseAvatarRocketSection.CREATE_PROFILE)
        } else {
            dialogNavigator.showChooseAvatarDialog(mIsChildChecked || mIsFakeChild, { result ->
                // The dialog hands back the clicked card's model, as EditProfilePresenterImpl reads it.
                val avatar = (result as LocalProfileAvatarModel).model as ProfileAvatar
                mChildSettingsData.profileAvatar = avatar
                // The image loads asynchronously; a null bitmap is ignored, and the view is
                // touched only on the UI thread and only while mIsBinded is true, since the screen
                // may be unbound by then.
                ImageFetcher.getInstance().loadImage(avatar.image.url, JustLoadCallback(JustLoadCallback.ImageLoading { _, bitmap ->
                    if (bitmap != null) {
                        ThreadUtils.runOnUiThread(Runnable {
                            if (mIsBinded) view.setAvatar(bitmap)
                        })
                    }
                }))
            })
        }
        mRocket.click(RocketUiFactory.otherButton("edit_profile_avatar", mStrings.getString(R.string.profile_create_profile_tap)), Details.EMPTY, getRoot(), RocketUiFactory.createProfileSection(mRocketSectionId, getTitle()))
    }

    /**
     * Toggling refreshes the title and button label, requests the default avatar for the new kind
     * and logs the new checkbox state.
     */
    override fun onCheckBoxChecked(isChecked: Boolean) {
        mIsChildChecked = isChecked
        view.setTitle(getTitle())
        view.setActionTitle(getActionTitle())
        loadDefaultAvatar()
        val details = Details()
        details.put(isChecked, "checkbox_state")
        mRocket.click(RocketUiFactory.checkBox("kid_profile"), details, getRoot(), RocketUiFactory.createProfileSection(mRocketSectionId, getTitle()))
    }

    /**
     * Example: a 39-character name enables the button, while 40 characters or a blank string
     * disables it. The impression is sent only when the state goes from disabled to enabled, so
     * typing more letters logs nothing until the field is emptied and filled again.
     */
    override fun onFieldChanged(name: String) {
        mName = name;
        val isEnable: Boolean = !StringUtils.isBlank(name) && name.length < 40
        view.setActionEnabled(isEnable)
        if (isEnable && !mIsButtonEnabled) {
            mRocket.sectionImpression(RocketUiFactory.primaryButton(if (mIsFakeChild || mIsChildChecked) "continue" else "create_profile", getActionTitle()),
                    RocketUIElement.EMPTY_ARRAY,
                    Details.EMPTY,
                    getRoot(), RocketUiFactory.createProfileSection(mRocketSectionId, getTitle()));
        }
        mIsButtonEnabled = isEnable;
    }

    /**
     * Runs each time the screen starts and routes by which screen result is pending, checked in a
     * fixed order: child settings first, then onboarding or profile-created, then login or
     * registration; with none pending it only logs page and section impressions.
     */
    override fun onStart() {
        mNavigator.setReturnCurrentFragment()
        // A ChildSettingsData result replaces the local copy, so the save and later observers work
        // on the data the other screen returned.
        val childSettingsData = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA)
        if (childSettingsData is ChildSettingsData) {
            mChildSettingsData = childSettingsData
            // When isCurrentUserIvi is true the settings are saved at once; otherwise auth opens
            // and the save runs in the auth-success branch below.
            if (mUserController.isCurrentUserIvi) {
                view.showLoading(mStrings.getString(R.string.profile_create_profile_loading))
                mSaveChildSettingsUseCase.execute(
                        SaveChildSettingsDataObserver(),
                        SaveChildSettingsUseCase.Params(mChildSettingsData, mCreatedProfile))
            } else {
                mNavigator.showAuthFragment(AuthContext(AuthSourceAction.CREATE_PROFILE), false)
            }
        } else {
            // Because && short-circuits, TV_PROFILE_CREATED is read only when no onboarding result
            // was returned; the else branch of this check handles either result.
            if (mResultProvider.consumeScreenResult(ScreenResultKeys.TV_ONBOARDING_SUCCESS) == null
                    && mResultProvider.consumeScreenResult(ScreenResultKeys.TV_PROFILE_CREATED) == null) {
                val isAuthSuccess = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_AUTH_SUCCESS) != null
                val isRegisterSuccess = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_REGISTER_SUCCESS) != null
                // Back from login or registration opened by the adult-only flow
                if ((isAuthSuccess || isRegisterSuccess) && mIsFakeAdult) {
                    // After registration the active profile is renamed to mName; after login a new
                    // profile is created instead, unless the account already holds five or more
                    // profiles, in which case the who-is-watching screen opens.
                    if (isRegisterSuccess) {
                        view.showLoading()
                        val activeProfile = mUserController.currentUser.activeProfile
                        mEditProfileNickUseCase.execute(EditProfileNickObserver(), EditProfileNickUseCase.Params(activeProfile, mName, mUserController.currentUser))
                    } else {
                        if (mUserController.currentUser.mProfiles.size >= 5) {
                            mNavigator.showWhoIsWatching(true, null)
                        } else {
                            view.showLoading()
                            // Passes false, so this path creates an adult profile.
                            mCreateProfileUseCase.execute(CreateProfileObserver(), CreateProfileUseCase.Params(mName, false))
                        }
                    }
                } else if (isAuthSuccess || isRegisterSuccess) {
                    // Back from auth shown because child settings arrived for a non-ivi user.
                    view.showLoading(mStrings.getString(R.string.profile_create_profile_loading))
                    mSaveChildSettingsUseCase.execute(
                            SaveChildSettingsDataObserver(),
                            SaveChildSettingsUseCase.Params(mChildSettingsData, mCreatedProfile))
                } else {
                    // Plain start with no result: only impressions are logged.
                    mRocket.pageImpression(getRoot())
                    mRocket.sectionImpression(RocketUiFactory.createProfileSection(mRocketSectionId, getTitle()), RocketUIElement.EMPTY_ARRAY, Details.EMPTY, getRoot())
                }
            } else {
                // Kid flows whose user has no PIN, or whose version parameters do not require a
                // kids PIN, go to the child lock screen when the checkbox chose kid, or just close
                // on a fake-child screen. Other kid flows close and show the result screen with
                // the profile-created texts; adult flows close back to ProfileFragment if it is
                // present, else open the main page.
                mVersionInfoProvider.withVersion { _, versionInfoClass ->
                    if ((mIsChildChecked || mIsFakeChild)
                            && (mUserController.currentUser.pin.isNullOrEmpty()
                            || !versionInfoClass.parameters.kids_pin_required)) {
                        if (mIsChildChecked && !mIsFakeChild) {
                            mNavigator.doInOneTransaction { navigator: Navigator -> navigator.showProfileFragment(ChildLockScreenInitData(true)) }
                        } else {
                            mNavigator.doInOneTransaction { navigator -> navigator.closeCurrentFragmentOrOpenMainScreen() }
                        }
                    } else {
                        if (mIsChildChecked || mIsFakeChild) {
                            mNavigator.doInOneTransaction { navigator: Navigator ->
                                navigator.closeCurrentFragmentOrOpenMainScreen()
                                navigator.showUserSettingsResultScreen(UserSettingsResultInitData(
                                        if (FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) mStrings.getString(R.string.kid_creation_complete_title) else mStrings.getString(R.string.profile_success_created),
                                        mStrings.getString(R.string.new_profile_info_text),
                                        mStrings.getString(R.string.new_profile_info_button),
                                        false,
                                        "profile_created",
                                        "create_profile_page",
                                        "create_profile_section",
                                        Action.INDEX))
                            }
                        } else {
                            if (mNavigator.hasFragment(ProfileFragment::class.java)) {
                                mNavigator.closeCurrentFragment()
                            } else {
                                mNavigator.showMainPage()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Analytics page element titled like the screen; its variant is kid_only, adult_only or
     * adult_and_kid, with mIsFakeChild checked first.
     */
    private fun getRoot(): RocketUIElement =
        RocketUiFactory.createProfilePage(getTitle(), if (mIsFakeChild) "kid_only" else if (mIsFakeAdult) "adult_only" else "adult_and_kid")


    /**
     * Last step after an avatar change: kid flows continue to the age choice with
     * mChildSettingsData, which holds the created profile and avatar; adult flows open the main
     * page.
     */
    private inner class ChangeAvatarAdultObserver : DefaultObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            if (mIsChildChecked || mIsFakeChild) {
                mNavigator.showChooseAge(mChildSettingsData)
            } else {
                mNavigator.showMainPage()
                view.hideLoading()
            }
        }

        // A failed avatar change still leaves the screen for the main page.
        override fun onError(ex: Throwable) {
            mNavigator.showMainPage()
            view.hideLoading()
        }
    }


    /**
     * Handles the create result both for the button path and for the post-login path in onStart.
     */
    private inner class CreateProfileObserver : DefaultObserver<Profile>() {
        /**
         * Storing the profile in the field and in mChildSettingsData lets the avatar change, the
         * child-settings save and the age screen work on this profile.
         */
        override fun onNext(t: Profile) {
            mCreatedProfile = t;
            mChildSettingsData.apply {
                isProfileCreated = true;
                profile = mCreatedProfile;
            };

            // Usually set by DefaultAvatarObserver; without an avatar the flow ends at the main
            // page, skipping the age choice even for kids.
            if (mChildSettingsData.profileAvatar !== null) {
                mChangeAvatarUseCase.execute(ChangeAvatarAdultObserver(), ChangeAvatarUseCase.Params(mChildSettingsData.profileAvatar, mCreatedProfile))
            } else {
                mNavigator.showMainPage()
                view.hideLoading()
            }
        }

        /**
         * On failure the result screen opens in CREATE mode with a null second argument and the
         * kid flag.
         */
        override fun onError(ex: Throwable) {
            mNavigator.showCreateProfileScreenResult(ProfileResultFragment.CREATE, null, (mIsChildChecked || mIsFakeChild))
            view.hideLoading();
        }
    }


    /**
     * Stores the default avatar for the current kind and shows its image, with the same thread and
     * binding checks as the dialog path.
     */
    private inner class DefaultAvatarObserver : DefaultObserver<ProfileAvatar>() {
        override fun onNext(avatar: ProfileAvatar) {
            mChildSettingsData.apply { profileAvatar = avatar };
            ImageFetcher.getInstance().loadImage(avatar.image.url, JustLoadCallback(JustLoadCallback.ImageLoading { _, bitmap ->
                if (bitmap != null) {
                    ThreadUtils.runOnUiThread(Runnable {
                        if (mIsBinded) view.setAvatar(bitmap)
                    })
                }
            }))
        }
    }


    /**
     * Continues after a rename, from a repeat click or from the post-registration path in onStart;
     * both lead to an avatar change and then to ChangeAvatarAdultObserver.
     */
    private inner class EditProfileNickObserver : DefaultObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            // The avatar is changed on the created profile when there is one, otherwise without a
            // profile argument.
            if (mChildSettingsData.isProfileCreated && mCreatedProfile != null) {
                mChangeAvatarUseCase.execute(ChangeAvatarAdultObserver(), ChangeAvatarUseCase.Params(mChildSettingsData.profileAvatar, mCreatedProfile))
            } else {
                mChangeAvatarUseCase.execute(ChangeAvatarAdultObserver(), ChangeAvatarUseCase.Params(mChildSettingsData.profileAvatar))
            }
        }

        /**
         * A failed rename leaves for the main page without changing the avatar.
         */
        override fun onError(ex: Throwable) {
            mNavigator.showMainPage()
            view.hideLoading()
        }
    }


    /**
     * Ends the child-settings save; onNext uses the same version and PIN routing as the onboarding
     * branch of onStart.
     */
    private inner class SaveChildSettingsDataObserver : DefaultObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            mVersionInfoProvider.withVersion { _, versionInfoClass ->
                if ((mIsChildChecked || mIsFakeChild)
                        && (mUserController.currentUser.pin.isNullOrEmpty()
                        || !versionInfoClass.parameters.kids_pin_required)) {
                    if (mIsChildChecked && !mIsFakeChild) {
                        mNavigator.doInOneTransaction { navigator: Navigator -> navigator.showProfileFragment(ChildLockScreenInitData(true)) }
                    } else {
                        mNavigator.doInOneTransaction { navigator -> navigator.closeCurrentFragmentOrOpenMainScreen() }
                    }
                } else {
                    if (mIsChildChecked || mIsFakeChild) {
                        mNavigator.doInOneTransaction { navigator: Navigator ->
                            navigator.closeCurrentFragmentOrOpenMainScreen()
                            navigator.showUserSettingsResultScreen(UserSettingsResultInitData(
                                    if (FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) mStrings.getString(R.string.kid_creation_complete_title) else mStrings.getString(R.string.profile_success_created),
                                    mStrings.getString(R.string.new_profile_info_text),
                                    mStrings.getString(R.string.new_profile_info_button),
                                    false,
                                    "profile_created",
                                    "create_profile_page",
                                    "create_profile_section",
                                    Action.INDEX))
                        }
                    } else {
                        if (mNavigator.hasFragment(ProfileFragment::class.java)) {
                            mNavigator.closeCurrentFragment()
                        } else {
                            mNavigator.showMainPage()
                        }
                    }
                }
            }
        }

        /**
         * On failure the CREATE result screen opens, as after a failed create.
         */
        override fun onError(ex: Throwable) {
            mNavigator.showCreateProfileScreenResult(ProfileResultFragment.CREATE, null, (mIsChildChecked || mIsFakeChild))
            view.hideLoading()
        }
    }

    /**
     * Releases all five use cases, then the presenter's own subscriptions.
     */
    override fun dispose() {
        mCreateProfileUseCase.dispose()
        mSaveChildSettingsUseCase.dispose()
        mChangeAvatarUseCase.dispose()
        mGetDefaultAvatarUseCase.dispose()
        mEditProfileNickUseCase.dispose()
        disposeSubscriptions()
    }
}
