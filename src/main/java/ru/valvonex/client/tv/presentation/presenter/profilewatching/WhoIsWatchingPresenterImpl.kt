/*
 * Runs the who-is-watching screen. onStart routes straight to the main page after a profile was
 * created, saves child settings handed back by the interests step, or lists the user's profiles
 * plus a new-profile entry. Picking a real profile makes it active and logs in through
 * ProfilesController, while the child placeholder and the new entry open profile creation. The
 * save and login observers both end on the main page, on success and on error alike. A stored
 * preference decides whether the don't-show-again checkbox appears, and actions are reported to
 * Rocket under the page element from rootElement.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import android.os.Handler
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileType
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils

/**
 * UI actions:
 * - press on profile            -> log in to the profile, then open main page
 * - press on fake child profile -> navigate to child profile creation
 * - press 'create profile'      -> navigate to profile creation
 * - press 'back'                -> navigate to main page
 *
 */
class WhoIsWatchingPresenterImpl(
        private val mUserController: UserController,
        private val mStrings: StringResourceWrapper,
        private val mNavigator: Navigator,
        private val mRocket: Rocket,
        private val mScreenResultProvider: ScreenResultProvider,
        private val mPreferencesManages: PreferencesManager,
        private val mProfilesController: ProfilesController,
        private val mChildSettingsUseCase: SaveChildSettingsUseCase,
        private val dialogNavigator: DialogNavigator,
) : WhoIsWatchingPresenter() {

    override fun initialize(params: Void?) {
        if (!mPreferencesManages.mSettings.contains(PREF_NEED_SHOW_CHOOSE_PROFILE)) {
            // show profile screen without checkbox as we have never checked in
            mPreferencesManages.put(PREF_NEED_SHOW_CHOOSE_PROFILE, true)
        } else {
            // Only later opens, when the preference already exists, show the checkbox.
            view.showNeedShowScreenCheckbox()
        }
    }

    override fun onItemClicked(item: Any?) {
        if (item !is LocalProfileModel) return
        // The click is reported before routing, so it is logged even when the model turns out to
        // be null.
        mRocket.click(RocketHelper.getProfileElement(item), rootElement, RocketUiFactory.profilesPanel())
        // An existing profile goes either to child creation or to login; any other type opens
        // creation with false.
        if (item.profileType == LocalProfileType.PROFILE) {
            if (item.isFakeChild) {
                mNavigator.showCreateProfileScreen(true)
            } else {
                // The master session is read from the current user before the active profile id
                // changes.
                val userSession = mUserController.getCurrentUser().masterSession
                (item.model as Profile?)?.run {
                    val profileId = id
                    // The active profile id is set before the login request. Loading stays shown
                    // until LoginProfileObserver navigates away.
                    mUserController.setActiveProfileId(profileId)
                    view.showLoading()
                    fireUseCase(
                            mProfilesController.loginProfile(profileId, userSession),
                            LoginProfileObserver()
                    )
                }
            }
        } else {
            mNavigator.showCreateProfileScreen(false)
        }
    }

    override fun onNeedShowScreenCheckboxChanged(needShow: Boolean) {
        // a checked box means the screen is not shown next time
        mPreferencesManages.put(PREF_NEED_SHOW_CHOOSE_PROFILE, !needShow)
        val checkBox = RocketUiFlyweight("check_box").apply { mUiId = SAVE_MY_CHOICE }
        // The event logs needShow as given, not the inverted value stored above. Checking the box
        // stores false and logs true.
        mRocket.click(
                checkBox,
                RocketBaseEvent.Details().apply { put(needShow, CHECKBOX_STATE) },
                rootElement
        )
    }

    override fun onStart() {
        // The profile-created result is checked first and returns early, so in that case the child
        // settings result is not read in this call.
        val isNeedRoute = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_PROFILE_CREATED)
        if (isNeedRoute != null ) {
            mNavigator.showMainPage()
            return
        }
        val screenResult = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA)
        // Only a ChildSettingsData, as set by the interests step, triggers saving. Null or any
        // other value falls through to listing profiles.
        if (screenResult is ChildSettingsData) {
            mChildSettingsUseCase.execute(
                    SaveChildSettingsDataObserver(),
                    SaveChildSettingsUseCase.Params(screenResult)
            )
            val handler: Handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER
            // The same runnable instance is handed to removeUiCallback before being posted again,
            // so a close scheduled by an earlier start can be dropped first.
            ThreadUtils.removeUiCallback(mCloseDialogRunnable)
            handler.post {
                dialogNavigator.showLoadingDialog()
            }
            // The dialog is closed after 3000 ms whether or not the save has finished. Navigation
            // itself waits for SaveChildSettingsDataObserver.
            handler.postDelayed(mCloseDialogRunnable, 3000)
        } else {
            val profilesList = createProfiles(isNeedEmptySlots = false, isNeedNewProfile = true)
            view.setData(profilesList)
            mRocket.pageImpression(rootElement)
            val elements :MutableList<RocketUIElement> = mutableListOf()
            profilesList.forEach {
                // Profiles for which getProfileElement returns null are left out of the
                // impression.
                RocketHelper.getProfileElement(it)?.let { element -> elements.add(element) }
            }
            mRocket.sectionImpression(
                    RocketUiFactory.profilesPanel(),
                    ArrayUtils.toArray(elements),
                    RocketBaseEvent.Details.EMPTY,
                    rootElement,
            )
        }
    }

    override fun onBackPressed() {
        mNavigator.showMainPage()
    }

    //region: --------------------- Runnables --------------------------
    private val mCloseDialogRunnable: Runnable = Runnable { dialogNavigator.closeLoadingDialog() }
    //endregion: -----------------------------------------------------

    //region: -------------------- Internal classes ------------------
    private inner class SaveChildSettingsDataObserver : DefaultObserver<Any?>() {
        /**
         * Result and error are handled alike: both open the main page.
         */
        override fun onNext(result: Any?) {
            val isNeedReConfig = false
            if (isNeedReConfig) {
                mNavigator.showChooseGender(ChildSettingsData().apply { isAgeNotSet = true })
                view.hideLoading()
            } else {
                mNavigator.showMainPage()
            }
        }

        override fun onError(e: Throwable) {
            val isNeedReConfig = false
            if (isNeedReConfig) {
                mNavigator.showChooseGender(ChildSettingsData().apply { isAgeNotSet = true })
                view.hideLoading()
            } else {
                mNavigator.showMainPage()
            }
        }

    }

    private inner class LoginProfileObserver : DefaultObserver<Any?>() {
        /**
         * Login success and failure both lead to the main page.
         */
        override fun onNext(result: Any?) {
            val isNeedReConfig = false
            if (isNeedReConfig) {
                mNavigator.showChooseGender(ChildSettingsData().apply { isAgeNotSet = true })
                view.hideLoading()
            } else {
                mNavigator.showMainPage()
            }
        }

        override fun onError(e: Throwable) {
            val isNeedReConfig = false
            if (isNeedReConfig) {
                mNavigator.showChooseGender(ChildSettingsData().apply { isAgeNotSet = true })
                view.hideLoading()
            } else {
                mNavigator.showMainPage()
            }
        }

    }
    //endregion: ---------------------------------------------------

    //region: ----------------------- utils ----------------------------
    private val rootElement: RocketUIElement
        get() {
            // A new flyweight is built on each access, carrying the PAGE id and the localized
            // screen title.
            val title = mStrings.getString(R.string.profiles_select_title)
            val flyweight = RocketUiFlyweight(PAGE)
            flyweight.mUiTitle = title
            return flyweight
        }
    //endregion: -------------------------------------------------------------

    companion object {
        /**
         * Absent until the first open. After that it holds whether the screen should be shown,
         * written as the inverse of the checkbox.
         */
        private const val PREF_NEED_SHOW_CHOOSE_PROFILE = "pref_need_show_choose_profile"
        private const val CHECKBOX_STATE = "checkbox_state"
        private const val SAVE_MY_CHOICE = "save_my_choice"
        private const val PAGE = "who_is_watching_page"
    }

    override fun dispose() {
        mChildSettingsUseCase.dispose()
        disposeSubscriptions()
    }

    /**
     * The profiles the screen offers, as the profile screen builds its row: every profile of the
     * user (the active one marked), then a "new profile" entry while there are fewer than five,
     * then, when asked, empty slots up to five. Who is watching asks for the new entry and no
     * empty slots.
     */
    private fun createProfiles(isNeedEmptySlots: Boolean, isNeedNewProfile: Boolean): MutableList<LocalProfileModel> {
        val user = mUserController.currentUser
        val list = mutableListOf<LocalProfileModel>()
        // A user with no profiles gets an empty list, so even a requested new-profile entry is
        // left out.
        if (ArrayUtils.isEmpty(user.mProfiles)) return list
        for (profile in user.mProfiles) {
            // Each profile is flagged active when its id equals the user's activeProfileId.
            list.add(LocalProfileModel(profile, UserUtils.getProfileName(profile, mStrings), LocalProfileType.PROFILE, profile.id == user.activeProfileId, false))
        }
        // Example: four profiles plus the new entry make five. With five or more profiles no new
        // entry is added.
        if (isNeedNewProfile && list.size < 5) {
            list.add(LocalProfileModel(mStrings.getString(R.string.profile_2), LocalProfileType.NEW))
        }
        if (isNeedEmptySlots) {
            // Fills up to five: three profiles and the new entry get one empty slot. At five or
            // more, repeat runs zero times.
            repeat(5 - list.size) { list.add(LocalProfileModel()) }
        }
        return list
    }
}
