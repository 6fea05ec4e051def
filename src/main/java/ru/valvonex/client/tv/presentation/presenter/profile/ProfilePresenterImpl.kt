/*
 * Runs the TV profile screen. It first fills the view with placeholder rows. On start it either
 * sends a guest to sign-in (under one A/B variant) or loads data, and the inner observers push the
 * header, menu, subscription, balance, tiles and footer into the ProfileView as each result
 * arrives. The observers write shared fields: the notifications count, the subscription model, the
 * one-shot alert flag and the profile-watching flag. Click handlers and later analytics events
 * read those fields. The placeholder rows must exist before data arrives, because the
 * notifications observer updates the tile row by its id.
 */
package ru.valvonex.client.tv.presentation.presenter.profile

import ru.valvonex.client.R
import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LogoutModel
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsCountUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase
import ru.valvonex.client.tv.domain.usecase.user.UpdateProfilesUseCase
import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel
import ru.valvonex.client.tv.presentation.model.profile.LocalCertificateActivationModel
import ru.valvonex.client.tv.presentation.model.profile.LocalNotificationsModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileFooterModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileHeaderModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.ABOUT_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.ACTIVATE_CERTIFICATE
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.DEVELOPER_MODE_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.HELP_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.HISTORY_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.NOTIFICATIONS
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.PAYMENT_METHODS_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.PURCHASES_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.SETTINGS_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.USER_DEVICES
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel.TileType.WATCH_LATER_ID
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileType
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.presenter.pages.RowContainer
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.profile.ProfileView
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.notifications.NotificationsCount
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Presenter for the profile screen. dialogNavigator is not private because ProfileDialogRunnable
 * reaches it through the presenter.
 */
class ProfilePresenterImpl @Inject constructor(private val mNavigator: Navigator,
                                               private val mUserController: UserController,
                                               private val mUserSettings: UserSettings,
                                               private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                               private val mDialogsController: DialogsController,
                                               val dialogNavigator: DialogNavigator,
                                               private val mRocket: Rocket,
                                               private val mAbTestsManager: AbTestsManager,
                                               private val mStrings: StringResourceWrapper,
                                               private val mClickHelper: PagesClickHelper,
                                               private val mProfilesController: ProfilesController,
                                               private val mScreenResultProvider: ScreenResultProvider,
                                               private val mUpdateProfilesUseCase: UpdateProfilesUseCase,
                                               private val mBillingRepository: BillingRepository,
                                               private val mSupportInfoInteractor: SupportInfoInteractor,
                                               private val mGetNotificationsCountUseCase: GetNotificationsCountUseCase,
                                               private val mLogoutUseCase: LogoutUseCase,
                                               private val mGetMenuUseCase: GetMenuUseCase,
                                               private val mSaveChildSettingsUseCase: SaveChildSettingsUseCase)
    : ProfilePresenter() {

    // Last count delivered by NotificationsCountObserver.onNext. It is null until the first
    // emission, and then getNotificationsDetails sends empty details for notification clicks and
    // alerts.
    private var mNotificationsCount: NotificationsCount? = null
    // Set by SubscriptionsInfoObserver.onNext. While it is still null, a subscription click sends
    // a null button element, and onComplete sends no infoblock impression.
    private var mSubscriptionModel: LocalProfileSubscriptionModel? = null
    // Starts true and is only ever set to false, just before the unread-notifications alert is
    // sent. The alert therefore fires at most once per presenter instance, even though loadData
    // can run many times.
    private var mSendNotificationsAlert = true
    // Defaults to true, so the header hides the profiles row and no profiles refresh is requested
    // until loadData reads the real flag from version info.
    private var mIsProfileWatchingDisabled = true
    // One shared instance with id 0, which dismisses the fullscreen dialog. Reusing the same
    // object lets onStart cancel an earlier pending post of it before scheduling a new one.
    private val mCloseDialogRunnable = ProfileDialogRunnable(this, 0)

    companion object {
        // Builds analytics details from a count. For example, total 12 and unread 3 put 12 under
        // notifications_count and 3 under unread_notifications_count. A null count gives a details
        // object with no entries.
        @JvmStatic
        fun getNotificationsDetails(count: NotificationsCount?): RocketBaseEvent.Details {
            val details = RocketBaseEvent.Details()
            if (count != null) {
                details.put(count.total, "notifications_count")
                details.put(count.unread, "unread_notifications_count")
            }
            return details
        }
    }

    // Lays out the placeholder rows up front so that later updates keyed by row id, such as
    // setItemsForRow(4, ...), have a row to land on.
    override fun initialize() {
        showStubs()
    }

    // Everything runs inside the version callback, because several steps need version data. The
    // flag must be set before buildHeaderModel, which reads it. The menu, subscriptions,
    // notifications, support info and balance requests then start independently, and each observer
    // updates only its own part of the view whenever it emits.
    fun loadData() {
        mVersionInfoProvider.withVersion { _, versionInfo ->
            mIsProfileWatchingDisabled = versionInfo.parameters.profile_watching_disabled
            (view as ProfileView).setHeader(buildHeaderModel())
            mGetMenuUseCase.execute(MenuObserver(), MenuInteractor.Params(MenuTypes.PROFILE))
            fireUseCase(mBillingRepository.subscriptionsInfo, SubscriptionsInfoObserver())
            mGetNotificationsCountUseCase.execute(NotificationsCountObserver(), GetNotificationsCountUseCase.Params())
            // Profiles are refreshed only when profile watching is enabled. UpdateProfilesObserver
            // then rebuilds the header with the fresh list.
            if (!mIsProfileWatchingDisabled) {
                mUpdateProfilesUseCase.execute(UpdateProfilesObserver(), UpdateProfilesUseCase.Params())
            }
            fireUseCase(mSupportInfoInteractor.doBusinessLogic(), SupportInfoObserver())
            // Takes the first element of the version pair, asks billing for that user's balance
            // and wraps the result in LocalBalanceModel. UserBalanceObserver retries this stream
            // when it fails.
            fireUseCase(mVersionInfoProvider.fromVersion().flatMap { versionData -> mBillingRepository.getUserBalance(versionData.first).map(::LocalBalanceModel) }, UserBalanceObserver())
        }
    }

    // Builds five rows in display order: menu, profile header, subscription/balance, tiles and
    // footer. Their ids are 0, 1, 2, 4 and 5. Tiles must keep id 4, because
    // NotificationsCountObserver replaces that row's items by id. Logout confirmation also calls
    // this to reset the screen before the logout request.
    fun showStubs() {
        val rowContainers = mutableListOf<RowContainer>()
        // Synchronous local menu items, passed through prepareMenu so that a selected item
        // collapses the row to that single retitled entry.
        val profileMenu = prepareMenu(mGetMenuUseCase.buildMenuItems(MenuTypes.PROFILE))

        val header = RowContainer.Builder.rowContainer().apply {
            mRowType = RowType.MENU
            mRowId = 0
            mHeader = null
            mItems = profileMenu
        }.build()

        val headerModel = RowContainer.Builder.rowContainer().apply {
            mRowType = RowType.PROFILE_HEADER
            mRowId = 1
            mIsRow = true
            mHeader = null
        }.build()

        val subscription = RowContainer.Builder.rowContainer().apply {
            mRowType = RowType.DEFAULT_LISTROW
            mRowId = 2
            mHeader = null
            // Empty subscription and balance models hold the places until setSubscription and
            // setBalance deliver real data.
            mItems = listOf(LocalProfileSubscriptionModel(), LocalBalanceModel())
        }.build()

        val tiles = RowContainer.Builder.rowContainer().apply {
            mRowType = RowType.DEFAULT_LISTROW
            mRowId = 4
            mHeader = null
            // The bulb on the notifications tile starts hidden. NotificationsCountObserver
            // rebuilds the tiles once the unread count is known.
            mItems = buildTiles(false)
        }.build()

        val footer = RowContainer.Builder.rowContainer().apply {
            mRowType = RowType.PROFILE_FOOTER
            mRowId = 5
            mIsRow = true
            mHeader = null
        }.build()

        rowContainers.add(header)
        rowContainers.add(headerModel)
        rowContainers.add(subscription)
        rowContainers.add(tiles)
        rowContainers.add(footer)

        (view as ProfileView).setRows(ArrayList(rowContainers), true)
    }

    // For a user whose isCurrentUserIvi is true, the header holds the active profile's name,
    // phone, email and confirmation state plus a row of profile slots, and a profiles-panel
    // impression is sent when profile watching is enabled. Any other user gets a header carrying
    // only isAuthorized = false.
    private fun buildHeaderModel(): LocalProfileHeaderModel {
        val builder: LocalProfileHeaderModel.Builder
        if (mUserController.isCurrentUserIvi) {
            val profiles: List<LocalProfileModel>
            val strings = mStrings
            val user = mUserController.currentUser
            // With no profiles the list stays empty: no "new profile" slot and no padding are
            // added.
            if (ArrayUtils.isEmpty(user.mProfiles)) {
                profiles = emptyList()
            } else {
                val list = mutableListOf<LocalProfileModel>()
                for (profile in user.mProfiles) {
                    // A profile is flagged active only when its id equals the user's
                    // activeProfileId.
                    list.add(LocalProfileModel(profile, UserUtils.getProfileName(profile, strings), LocalProfileType.PROFILE, profile.id == user.activeProfileId, false))
                }
                // The "new profile" entry appears only while there are fewer than five real
                // profiles. With 3 profiles the list becomes 3 profiles plus 1 new entry, 4 in
                // total, and the padding below adds 1 blank slot to reach 5. With 5 or more
                // profiles nothing is added.
                if (list.size < 5) {
                    list.add(LocalProfileModel(strings.getString(R.string.profile_2), LocalProfileType.NEW))
                }
                // pad the row with empty slots up to five entries
                val profilesCount = list.size
                // Only pads up. A list already at five or more entries is left as it is.
                if (profilesCount < 5) {
                    repeat(5 - profilesCount) {
                        list.add(LocalProfileModel())
                    }
                }
                profiles = list
            }
            // The text fields come from the active profile, while the slot list above comes from
            // all of the user's profiles.
            val profile = mUserController.currentUser.activeProfile
            builder = LocalProfileHeaderModel.Builder().apply {
                userName = UserUtils.getProfileName(profile, mStrings)
                userPhone = PhoneFormatter.getFormattedNumber(profile.msisdn)
                userEmail = profile.email
                isEmailConfirmed = profile.isConfirmed
                isAuthorized = true
                isNeedShowProfiles = !mIsProfileWatchingDisabled
                this.profiles = profiles
            }

            // mapNotNull keeps only the entries for which getProfileElement returns an element, so
            // the impression may list fewer elements than the row has slots.
            if (!mIsProfileWatchingDisabled) {
                mRocket.sectionImpression(
                        RocketUiFactory.create(UIType.profiles_panel),
                        profiles.mapNotNull { RocketHelper.getProfileElement(it) }.toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.profilePage("main_profile"))
            }
        } else {
            // Guests get no name, contacts or profiles. The view presumably renders the sign-in
            // state from isAuthorized alone.
            builder = LocalProfileHeaderModel.Builder().apply {
                isAuthorized = false
            }
        }
        return builder.build()
    }

    // Builds the tile row in a fixed order. Nine tiles are always present. User devices is left
    // out for a VerimatrixUser, and developer mode is added only when isDebug is true, so the row
    // holds 9 to 11 tiles. isBulbVisible affects only the notifications tile.
    fun buildTiles(isBulbVisible: Boolean): ArrayList<LocalProfileMenuModel> {
        val listObjs: ArrayList<LocalProfileMenuModel> = ArrayList()
        run {
            val purchases = LocalProfileMenuModel.Builder()
            purchases.tileType = PURCHASES_ID
            purchases.iconName = "payment_32"
            purchases.titleRes = R.string.profile_title
            listObjs.add(purchases.build())
        }
        run {
            val watchLater = LocalProfileMenuModel.Builder()
            watchLater.tileType = WATCH_LATER_ID
            watchLater.iconName = "favorite_32"
            watchLater.titleRes = R.string.profile_title_2
            listObjs.add(watchLater.build())
        }
        run {
            val history = LocalProfileMenuModel.Builder()
            history.tileType = HISTORY_ID
            history.iconName = "history_32"
            history.titleRes = R.string.profile_title_3
            listObjs.add(history.build())
        }

        // Skipping this tile shifts every later tile one position left, which matters to anything
        // that relies on tile positions rather than tile types.
        if (mUserController.currentUser !is VerimatrixUser) {
            val userDevices = LocalProfileMenuModel.Builder()
            userDevices.tileType = USER_DEVICES
            userDevices.iconName = "anyDev_32"
            userDevices.titleRes = R.string.profile_title_4
            listObjs.add(userDevices.build())
        }

        run {
            val certificate = LocalProfileMenuModel.Builder()
            certificate.tileType = ACTIVATE_CERTIFICATE
            certificate.iconName = "certificate_32"
            certificate.titleRes = R.string.profile_title_5
            listObjs.add(certificate.build())
        }

        run {
            val notifications = LocalProfileMenuModel.Builder()
            notifications.tileType = NOTIFICATIONS
            notifications.iconName = "pull_32"
            notifications.titleRes = R.string.profile_title_6
            // The only tile that takes the parameter. A true value comes from a non-zero unread
            // count in NotificationsCountObserver.onNext.
            notifications.isBulbVisible = isBulbVisible
            listObjs.add(notifications.build())
        }

        run {
            val pMethods = LocalProfileMenuModel.Builder()
            pMethods.tileType = PAYMENT_METHODS_ID
            pMethods.iconName = "card_32"
            pMethods.titleRes = R.string.profile_title_7
            listObjs.add(pMethods.build())
        }

        run {
            val settings = LocalProfileMenuModel.Builder()
            settings.tileType = SETTINGS_ID
            settings.iconName = "settings_32"
            settings.titleRes = R.string.profile_title_8
            listObjs.add(settings.build())
        }

        run {
            val help = LocalProfileMenuModel.Builder()
            help.tileType = HELP_ID
            help.iconName = "support_32"
            help.titleRes = R.string.profile_title_9
            listObjs.add(help.build())
        }

        run {
            val about = LocalProfileMenuModel.Builder()
            about.tileType = ABOUT_ID
            about.iconName = "about_32"
            about.titleRes = R.string.profile_title_10
            listObjs.add(about.build())
        }

        // Debug builds get an extra tile. Its click opens debug settings and sends no analytics.
        if (mUserController.isDebug) {
            val developerMode = LocalProfileMenuModel.Builder()
            developerMode.tileType = DEVELOPER_MODE_ID
            developerMode.iconName = "developer_32"
            developerMode.titleRes = R.string.profile_title_11
            listObjs.add(developerMode.build())
        }
        return listObjs
    }

    // Runs on every start. Guests in A/B variant "2" are redirected. Otherwise the menu row is
    // refreshed, and the branch depends on whether the screen received child-settings data as a
    // screen result.
    override fun onStart() {
        // Opening auth and the main page in one navigator transaction means the profile screen
        // itself is never shown to these guests.
        if (!mUserController.isCurrentUserIvi && mAbTestsManager.mCore.isAbTestContains("ab_new_profile_atv", "2")) {
            mNavigator.doInOneTransaction {
                mNavigator.showAuthFragment(AuthContext(AuthSourceAction.PROFILE), false)
                mNavigator.showMainPage()
            }
        } else {
            (view as ProfileView).setMenuRow(prepareMenu(mGetMenuUseCase.buildMenuItems(MenuTypes.PROFILE)))

            // A ChildSettingsData result takes the save-and-confirm path. A result of any other
            // type, or none, takes the normal load path.
            when (val childSettingsData = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA)) {
                is ChildSettingsData -> {
                    // loadData is deferred in this branch: SaveChildSettingsDataObserver calls it
                    // after the save succeeds or fails, provided the presenter is still bound.
                    mSaveChildSettingsUseCase.execute(SaveChildSettingsDataObserver(), SaveChildSettingsUseCase.Params(childSettingsData))
                    // Id 1 makes the runnable show the age-confirmation dialog. It is posted
                    // rather than run inline, so it executes on a later main-thread pass.
                    ThreadUtils.getMainThreadHandler().post(ProfileDialogRunnable(this, 1))
                    // Removing the pending close before re-posting it means repeated starts within
                    // 3000 ms move the dismissal later instead of queuing several dismissals.
                    ThreadUtils.removeUiCallback(mCloseDialogRunnable)
                    ThreadUtils.getMainThreadHandler().postDelayed(mCloseDialogRunnable, 3000L)
                }
                else -> {
                    loadData()
                    mRocket.pageImpression(RocketUiFactory.profilePage("main_profile"))
                    // The registration-button impression is sent only to guests, because only
                    // guests see that button.
                    if (!mUserController.isCurrentUserIvi) {
                        mRocket.sectionImpression(
                                RocketUiFactory.registrationButton(mStrings.getString(R.string.profile_registration_button)),
                                RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, RocketUiFactory.profilePage("main_profile"))
                    }
                }
            }
        }
    }

    // Back always goes to the main page rather than popping to the previous screen.
    override fun onBackPressed() {
        mNavigator.showMainPage()
    }

    // Opens editing for the id returned by the active profile's activeProfileId, then logs the
    // edit-profile click.
    override fun onChangeProfileClick() {
        mNavigator.showEditProfileScreen(EditProfileInitData().apply { profileUid = mUserController.currentUser.activeProfile.activeProfileId })
        mRocket.click(RocketUiFactory.otherButton("edit_profile", mStrings.getString(R.string.profile_edit_profile)),
                RocketUiFactory.profilePage("main_profile"))
    }

    // Selecting a different existing profile switches to it, unless a child popup or pincode
    // screen must come first. Selecting the NEW slot starts profile creation, with a pincode
    // screen first if the current profile is a child. The analytics click at the end is sent for
    // every selection, including the current profile, because return@withVersion only leaves the
    // lambda.
    override fun onProfileClick(model: LocalProfileModel) {
        val currentProfile = mUserController.currentUser.activeProfile
        if (model.profileType !== LocalProfileType.NEW) {
            val masterSession = mUserController.currentUser.masterSession
            val idProfile = currentProfile.id
            // A slot whose model is null yields a null id, so nothing switches. Clicking the
            // already active profile is also ignored.
            val profileId = (model.model as Profile?)?.id
            if (profileId != null && idProfile != profileId) {
                mVersionInfoProvider.withVersion { _, info ->
                    val profileClick = model.model as Profile
                    // A child target with no account pin shows the child popup only when version
                    // info sets kids_pin_required. Otherwise the switch continues below.
                    if (profileClick.isChild && mUserController.currentUser.pin.isNullOrEmpty()) {
                        if (info.parameters.kids_pin_required) {
                            mNavigator.showChildPopup(profileId)
                            return@withVersion
                        }
                    }
                    // Leaving a child profile may require the pincode screen, which receives the
                    // target profile id and decides whether to switch.
                    if (currentProfile.isChild && mNavigator.needShowPincode()) {
                        mNavigator.showPincodeScreen(ShowAdultProfileFromChildInitData().apply {
                            this.profileId = profileId
                            closeWithPrevious = false
                            screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.UNSET
                        })
                    } else {
                        // The active id changes locally first, so the header rebuilt next already
                        // marks the new profile. The server login, support info, menu and
                        // notifications requests then run asynchronously.
                        mUserController.setActiveProfileId(profileId)
                        // After a switch the pin is required again for later protected actions.
                        mUserSettings.mIsPinNeeded = true
                        (view as ProfileView).setHeader(buildHeaderModel())
                        fireUseCase(mProfilesController.loginProfile(profileId, masterSession), DefaultObserver())
                        fireUseCase(mSupportInfoInteractor.doBusinessLogic(), SupportInfoObserver())
                        mGetMenuUseCase.execute(MenuObserver(), MenuInteractor.Params(MenuTypes.PROFILE))
                        mGetNotificationsCountUseCase.execute(NotificationsCountObserver(), GetNotificationsCountUseCase.Params())
                    }
                }
            }
        } else {
            // Creating a profile from a child profile goes through the pincode screen, which
            // receives CreateProfileInitData.
            if (currentProfile.isChild && mNavigator.needShowPincode()) {
                mNavigator.showPincodeScreen(CreateProfileInitData())
            } else {
                mNavigator.showCreateProfileScreen(false)
            }
        }

        mRocket.click(RocketHelper.getProfileElement(model), RocketUiFactory.profilePage("main_profile"),
                RocketUiFactory.create(UIType.profiles_panel))
    }

    // When the navigator requires a pincode, the pincode screen handles logout. Otherwise only
    // authenticated users get the confirmation dialog, and for guests the click does nothing.
    override fun onLogoutButtonClick() {
        if (mNavigator.needShowPincode()) {
            mNavigator.showPincodeScreen(LogoutInitData())
        } else {
            if (mUserController.isCurrentUserIvi) {
                mRocket.click(RocketUiFactory.otherButton("signout_button", mStrings.getString(R.string.profile_signout_button)),
                        RocketUiFactory.profilePage("main_profile"))
                mDialogsController.showLogoutConfirmationDialog(object : DialogsController.LogoutConfirmationListener {
                    override fun onLogoutConfirmed() {
                        // The stubs replace the user's data on screen before the logout request
                        // starts.
                        showStubs()
                        mLogoutUseCase.execute(LogoutObserver(), LogoutUseCase.Params())
                    }

                })
            }
        }
    }

    // Does nothing for authenticated users, who do not see the login button.
    override fun onLoginButtonClick() {
        if (!mUserController.isCurrentUserIvi) {
            mNavigator.showAuthFragment(AuthContext(AuthSourceAction.PROFILE), false)
            mRocket.click(RocketUiFactory.registrationButton(mStrings.getString(R.string.profile_registration_button)),
                    RocketUiFactory.profilePage("main_profile"))
        }
    }

    // Dispatches on the runtime type of the clicked item. Null items, items of unknown type and
    // unknown tile types are all ignored. Most branches open a screen and log a click on the main
    // profile page.
    override fun onItemClicked(item: Any?) {
        if (null == item) {
            return
        }
        if (item is LocalMenuModel) {
            mClickHelper.onMenuClicked(item)
        } else if (item is LocalProfileSubscriptionModel) {
            mNavigator.showSubscriptionsManagement()

            // If subscriptions have not loaded yet, a null button element is passed. The infoblock
            // element is still built from the static caption.
            mRocket.click(mSubscriptionModel?.let { RocketUiFactory.primaryButton(RocketUiIds.GO_TO_SUBSCRIPTIONS_UI_ID.token, it.caption) },
                    RocketUiFactory.profilePage("main_profile"),
                    RocketUiFactory.subscriptionInfoblock(RocketUiIds.SUBSCRIPTION_INFOBLOCK_UI_ID.token,
                            mStrings.getString(R.string.profile_3)))
        } else if (item is LocalNotificationsModel) {
            mNavigator.showNotificationsScreen()

            // Same behaviour as the NOTIFICATIONS tile below, including the count details taken
            // from the last stored count.
            mRocket.click(RocketUiFactory.menuSection("notifications", mStrings.getString(R.string.profile_title_6)), getNotificationsDetails(mNotificationsCount),
                    RocketUiFactory.profilePage("main_profile"))
        } else if (item is LocalCertificateActivationModel) {
            mNavigator.showCertificateActivation(CertificateActivationInitData(CertificateActivationType.DEFAULT, NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE))
            click(RocketUiFactory.menuSection("certificate", mStrings.getString(R.string.profile_title_5)))
        } else if (item is LocalProfileMenuModel) {
            // Tile types come from buildTiles. A type without a branch here falls into the empty
            // else branch.
            when (item.mTileType) {
                HISTORY_ID -> {
                    mNavigator.showHistoryScreen()
                    click(RocketUiFactory.menuSection("history", mStrings.getString(R.string.profile_title_3)))
                }
                USER_DEVICES -> {
                    mNavigator.showUserDevicesScreen()
                    click(RocketUiFactory.menuSection("devices", mStrings.getString(R.string.profile_title_4)))
                }
                WATCH_LATER_ID -> {
                    mNavigator.showWatchLaterScreen()
                    click(RocketUiFactory.menuSection("favourites", mStrings.getString(R.string.profile_title_2)))
                }
                PURCHASES_ID -> {
                    mNavigator.showPurchasesScreen()
                    click(RocketUiFactory.menuSection("purchases", mStrings.getString(R.string.profile_title)))
                }
                NOTIFICATIONS -> {
                    mNavigator.showNotificationsScreen()
                    mRocket.click(RocketUiFactory.menuSection("notifications", mStrings.getString(R.string.profile_title_6)), getNotificationsDetails(mNotificationsCount),
                            RocketUiFactory.profilePage("main_profile"))
                }
                ACTIVATE_CERTIFICATE -> {
                    mNavigator.showCertificateActivation(CertificateActivationInitData(CertificateActivationType.DEFAULT, NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE))
                    click(RocketUiFactory.menuSection("certificate", mStrings.getString(R.string.profile_title_5)))
                }
                SETTINGS_ID -> {
                    mNavigator.showSettingsScreen()
                    click(RocketUiFactory.menuSection("settings", mStrings.getString(R.string.profile_title_8)))
                }
                PAYMENT_METHODS_ID -> {
                    mNavigator.showPaymentMethods()
                    click(RocketUiFactory.menuSection("payment_methods", mStrings.getString(R.string.profile_title_7)))
                }
                HELP_ID -> {
                    mNavigator.showHelpScreen(HelpScreenInitData())
                    click(RocketUiFactory.menuSection("help", mStrings.getString(R.string.profile_title_9)))
                }
                ABOUT_ID -> {
                    mNavigator.showAboutScreen()
                    click(RocketUiFactory.menuSection("about", mStrings.getString(R.string.profile_title_10)))
                }
                // Developer mode has no analytics click, unlike every other tile.
                DEVELOPER_MODE_ID -> mNavigator.showDebugSettings()
                else -> {
                }
            }
        }
    }

    // disposeSubscriptions runs first, then four use cases are disposed individually.
    override fun dispose() {
        disposeSubscriptions()
        mUpdateProfilesUseCase.dispose()
        mGetNotificationsCountUseCase.dispose()
        mLogoutUseCase.dispose()
        mGetMenuUseCase.dispose()
    }

    // If any item is selected, it is retitled in place and returned as the only entry. For
    // example, [A, B(selected), C] becomes [B] with the profile_title_12 text. A null list gives
    // an empty list, and a list with no selection is returned unchanged.
    fun prepareMenu(profileMenu: List<LocalMenuModel>?): List<LocalMenuModel> {
        val menuItem = profileMenu?.firstOrNull { model -> model.isSelected }
        return when {
            menuItem != null -> {
                menuItem.title = mStrings.getString(R.string.profile_title_12)
                listOf(menuItem)
            }
            profileMenu == null -> emptyList()
            else -> profileMenu
        }
    }

    // Shortcut that logs a click with the main profile page as context and no extra details.
    fun click(model: RocketUIElement) {
        mRocket.click(model, RocketUiFactory.profilePage("main_profile"))
    }

    // Remote menu items go through the same prepareMenu rule as the local ones.
    inner class MenuObserver : DefaultObserver<List<LocalMenuModel>>() {
        override fun onNext(menuItems: List<LocalMenuModel>) {
            (view as ProfileView).setMenuRow(prepareMenu(menuItems))
        }
    }

    // On failure the stream returned by showErrorWithRetry decides when the balance request is
    // retried. Successful values replace the placeholder balance.
    inner class UserBalanceObserver : RetryObserver<LocalBalanceModel>() {
        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            return showErrorWithRetry(throwable)
        }

        override fun onNext(balance: LocalBalanceModel) {
            (view as ProfileView).setBalance(balance)
        }
    }

    inner class SubscriptionsInfoObserver : DefaultObserver<SubscriptionsInfo>() {
        /**
         * The status and button texts come from the first page elements of type
         * GENERAL_BUTTON_LABEL and GENERAL_STATUS. If general, its element list or a matching
         * element is missing, that text is null.
         */
        override fun onNext(subscriptionsInfo: SubscriptionsInfo) {
            val buttonText = mStrings.getString(R.string.profile_3)
            val model = LocalProfileSubscriptionModel(
                    buttonText,
                    subscriptionsInfo.general?.pageElements
                            ?.firstOrNull { it?.element_type == ElementType.GENERAL_BUTTON_LABEL }
                            ?.text,
                    subscriptionsInfo.general?.pageElements
                            ?.firstOrNull { it?.element_type == ElementType.GENERAL_STATUS }
                            ?.text
            )
            mSubscriptionModel = model
            (view as ProfileView).setSubscription(model)
        }

        /**
         * The infoblock impression is sent only after at least one onNext has stored a model.
         */
        override fun onComplete() {
            mSubscriptionModel?.let {
                mRocket.sectionImpression(
                        RocketUiFactory.subscriptionInfoblock(RocketUiIds.SUBSCRIPTION_INFOBLOCK_UI_ID.token,
                                mStrings.getString(R.string.profile_3)),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.profilePage("main_profile"))
            }
        }
    }

    inner class NotificationsCountObserver : DefaultObserver<NotificationsCount>() {
        /**
         * Runs after the count stream completes. With a stored count whose unread value is
         * non-zero, and while the one-shot flag still allows it, a single alert event is sent. For
         * example, unread 0 sends nothing and keeps the flag set.
         */
        override fun onComplete() {
            if (mNotificationsCount != null && mSendNotificationsAlert) {
                if (mNotificationsCount!!.unread != 0) {
                    mSendNotificationsAlert = false
                    mRocket.alert(RocketUiFactory.menuSection("notifications", mStrings.getString(R.string.profile_title_6)),
                            RocketUIElement.EMPTY_ARRAY, getNotificationsDetails(mNotificationsCount),
                            RocketUiFactory.profilePage("main_profile"))
                }
            }
        }

        /**
         * Stores the count for later analytics and rebuilds row 4. For example, unread 3 shows the
         * bulb and unread 0 hides it.
         */
        override fun onNext(notificationsCount: NotificationsCount) {
            mNotificationsCount = notificationsCount
            (view as ProfileView).setItemsForRow(4, buildTiles(notificationsCount.unread != 0))
        }
    }

    inner class SupportInfoObserver : DefaultObserver<SupportInfo>() {
        /**
         * Uses the first listed phone's value, or null when there are no phones.
         */
        override fun onNext(supportInfo: SupportInfo) {
            val supportPhone = supportInfo.phones?.firstOrNull()?.value
            (view as ProfileView).setFooter(LocalProfileFooterModel.Builder().apply {
                this.supportPhone = supportPhone
                supportEmail = supportInfo.email
                supportSite = supportInfo.site
                // The uid and logout visibility are read at emission time, so after a profile
                // switch they reflect the user state at that moment.
                uid = mUserController.currentUserId.toString()
                isLogoutVisible = mUserController.isCurrentUserIvi
                isLogoutEnabled = true
            }.build())
        }
    }

    inner class LogoutObserver : DefaultObserver<LogoutModel>() {
        override fun onNext(logoutModel: LogoutModel) {
            if (logoutModel.isFinished) {
                mNavigator.doInOneTransaction {
                }
            }
        }
    }

    inner class UpdateProfilesObserver : DefaultObserver<Boolean>() {
        /**
         * The result value is ignored. Any emission rebuilds the header from the user controller's
         * current profiles.
         */
        override fun onNext(result: Boolean) {
            (view as ProfileView).setHeader(buildHeaderModel())
        }
    }

    inner class SaveChildSettingsDataObserver : DefaultObserver<Boolean>() {
        /**
         * The success and failure paths both reload the screen, but only while the view is still
         * bound. This completes the deferred load from onStart.
         */
        override fun onNext(result: Boolean) {
            if (mIsBinded) loadData()
        }

        override fun onError(throwable: Throwable) {
            if (mIsBinded) loadData()
        }
    }

}
