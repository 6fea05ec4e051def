/*
 * Builds the left-menu item list, keeps it in a shared cache, streams it to the screen as
 * MenuScreenState and handles taps on it. menuItemsObservable first emits createDefault's list,
 * then rebuilds the list through buildMenuItems. A rebuild happens whenever user, subscription or
 * version data change, and it also uses the unread-notification count. Every build overwrites the
 * companion's sCachedValues, which createDefault reuses and onMenuClicked indexes by position, so
 * a clicked position must refer to the most recently built list. Selection and bulb flags are
 * changed in place on the cached models.
 */
package ru.valvonex.client.interactor.pages

import android.text.TextUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ThreadUtils

class MenuInteractor @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mUserController: UserController,
    private val mStrings: StringResourceWrapper,
    private val mNotificationsController: NotificationsController,
    private val mAppStatesGraph: AppStatesGraph,
    private val mNavigator: Navigator,
    private val mRocket: Rocket,
    private val mSubscriptionController: SubscriptionController,
    userAccountsController: UserAccountsController,
    userDonorController: UserDonorController,
    private val mUserSettings: UserSettings,
    private val mSuperVpkController: SuperVpkController,
) {

    /**
     * Creates new models on every call, in the order search, main page, optional flow,
     * notifications and profile, so the list has 4 or 5 items. Only an item whose id equals
     * selected is marked selected; for a type such as CATALOG none is.
     */
    fun buildMenuItems(hasUnreadNotifications: Boolean, isNeedShowAvatar: Boolean, hasFlowConfig: Boolean, selected: MenuTypes): ArrayList<LocalMenuModel> {
        val profile = mUserController.getCurrentUser().activeProfile

        val searchItem = LocalMenuModel()
        searchItem.id = MenuTypes.SEARCH
        searchItem.icon = R.drawable.search_icon
        searchItem.title = mStrings.getString(R.string.left_menu_search)
        searchItem.isBulbVisible = false
        searchItem.isSelected = selected == MenuTypes.SEARCH
        searchItem.rocketId = Params.ROCKET_BTN_NAME_SEARCH

        val pageItem = LocalMenuModel()
        pageItem.id = MenuTypes.MY_IVI
        pageItem.icon = R.drawable.menu_page_icon
        pageItem.title = mStrings.getString(R.string.left_menu_main_page_title)
        pageItem.isBulbVisible = false
        pageItem.isSelected = selected == MenuTypes.MY_IVI
        pageItem.rocketId = Params.ROCKET_BTN_NAME_MAIN

        val subscriptionsItem = LocalMenuModel()
        subscriptionsItem.id = MenuTypes.SUBSCRIPTIONS
        subscriptionsItem.title = mStrings.getString(R.string.left_menu_subscriptions_title)
        subscriptionsItem.rocketId = Params.ROCKET_BTN_NAME_SUBSCRIPTIONS

        val notificationsItem = LocalMenuModel()
        notificationsItem.id = MenuTypes.NOTIFICATIONS
        notificationsItem.icon = R.drawable.menu_notifications_icon
        notificationsItem.isBulbVisible = hasUnreadNotifications
        notificationsItem.isSelected = selected == MenuTypes.NOTIFICATIONS
        notificationsItem.rocketId = Params.ROCKET_BTN_NAME_NOTIFICATIONS

        val profileItem = LocalMenuModel()
        profileItem.id = MenuTypes.PROFILE
        profileItem.title = UserUtils.getProfileName(profile, mStrings)
        profileItem.isBulbVisible = false
        profileItem.isSelected = selected == MenuTypes.PROFILE
        profileItem.rocketId = Params.ROCKET_BTN_NAME_PROFILE
        // A solid avatar switches the profile item to avatar text and leaves it without the
        // profile drawable; a null profile or avatar info counts as not solid.
        val isNeedShowAvatarText = mUserController.getCurrentUser().activeProfile?.avatar_info?.isSolid() == true
        if (!isNeedShowAvatarText) profileItem.icon = R.drawable.menu_profile_icon
        profileItem.isNeedShowAvatarText = isNeedShowAvatarText
        if (mUserController.isCurrentUserIvi()) {
            // The avatar URL is set only when isCurrentUserIvi is true, a profile exists and the
            // caller asked for the avatar. For example, base url u becomes u + "/64x64/" + the
            // compression suffix PosterUtils returns for true.
            val avatar = if (profile != null && isNeedShowAvatar) profile.avatar_info?.image?.url else null
            profileItem.avatarUrl = avatar?.let {
                val size = "/64x64/"
                if (TextUtils.isEmpty(size))
                    it + PosterUtils.getImageCompressionLevel(true)
                else
                    it + size + PosterUtils.getImageCompressionLevel(true)
            }
        }

        val flowItem = LocalMenuModel()
        flowItem.id = MenuTypes.FLOW
        flowItem.title = mStrings.getString(R.string.left_menu_flow_title)
        flowItem.rocketId = Params.ROCKET_BTN_NAME_FLOW
        // The bulb stays lit until the settings record that flow was started once.
        flowItem.isBulbVisible = !mUserSettings.wasFlowFirstStarted()

        val modelList = ArrayList<LocalMenuModel>()
        modelList.add(searchItem)
        modelList.add(pageItem)
        // Flow is added only with a flow config, some matching subscription among the active
        // purchases, and hasOnlyIziIviActiveSubscription false. Without it, notifications and
        // profile sit one position earlier, which matters for onMenuClicked's indexing.
        if (hasFlowConfig && mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases) && !mSubscriptionController.hasOnlyIziIviActiveSubscription()) {
            modelList.add(flowItem)
        }
        modelList.add(notificationsItem)
        modelList.add(profileItem)
        return modelList
    }

    /**
     * Returns a state at once, without waiting for any stream, either from the cache or from a
     * fresh flag-free build that then becomes the cache.
     */
    fun createDefault(params: Params): MenuScreenState {
        val screenState = MenuScreenState()
        val selected = params.mSelected
        // Only selection moves on the cached models, so earlier flags such as unread bulbs, the
        // avatar or the flow item survive. For example, with five cached items and PROFILE
        // selected, the first four end unselected and only profile is selected.
        screenState.items = if (sCachedValues != null) {
            // переключаем item который highlighted, рисуем кеш
            sCachedValues?.forEach { item ->
                item.isSelected = false
                if (selected == item.id)
                    item.isSelected = true
            }
            sCachedValues!!
        } else {
            // First use before any live build: all flags are false, so there is no notification
            // bulb, no avatar and no flow item.
            sCachedValues = buildMenuItems(hasUnreadNotifications = false, isNeedShowAvatar = false, hasFlowConfig = false, selected = selected)
            sCachedValues!!
        }

        screenState.initialize()
        return screenState
    }

    /** The menu as the catalog page shows it: createDefault's items with the catalog selected. */
    fun getCatalogMenuItems(): List<LocalMenuModel> = createDefault(Params(MenuTypes.CATALOG)).items

    /** The menu as the TV+ page shows it: createDefault's items with TV+ selected. */
    fun getTvPlusMenuItems(): List<LocalMenuModel> = createDefault(Params(MenuTypes.TV_PLUS)).items

    /**
     * Emits the default state first, then a fresh state for each rebuilt list.
     */
    fun menuItemsObservable(params: Params): Observable<MenuScreenState> {
        // combineLatest waits until each of the three sources has emitted once, then fires on any
        // later change. User events are deduplicated by master_uid and refresh values by equality,
        // and only the version data is passed on.
        val versionInfo = Observable.combineLatest(
            mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                .distinctUntilChanged(Function { user: User -> user.master_uid }),
            mSubscriptionController.refresh().distinctUntilChanged(),
            mRunner.fromVersion(),
            Function3 { _: User, _: Int, versionData: VersionData ->
                versionData
            }
        )

        // flatMap keeps every inner notification stream subscribed, so each version emission adds
        // its own stream of rebuilt lists.
        val itemsObservable = versionInfo.flatMap { versionData ->
            val isIviClosedApp = mUserController.isCurrentUserIvi()
            // The avatar is shown only if profile watching is not disabled in the version
            // parameters and isCurrentUserIvi is true.
            val isNeedShowAvatar = !versionData.second.parameters.profile_watching_disabled && isIviClosedApp
            // An error from the count stream is replaced by a newly constructed
            // UnreadCountResponse, so the menu is still rebuilt instead of failing.
            mNotificationsController.getNotificationsCountObservable()
                .onErrorReturnItem(UnreadCountResponse())
                .flatMap { response ->
                    val hasUnreadNotifications = response.unread_count > 0
                    val hasFlowConfig = versionData.second.parameters.flow_config != null
                    val selected = params.mSelected
                    // The shared cache is replaced before the list is emitted, so later clicks and
                    // createDefault calls see exactly this list.
                    sCachedValues = buildMenuItems(hasUnreadNotifications, isNeedShowAvatar, hasFlowConfig, selected)
                    Observable.just(sCachedValues!!)
                }
        }

        // concatArray subscribes to the live stream only after the default state is emitted. On
        // any error, the rest of the live stream is replaced by a single default state, and the
        // observable then completes.
        return Observable.concatArray(
            Observable.just(createDefault(params)),
            itemsObservable
                .map { items ->
                    val screenState = MenuScreenState()
                    screenState.items = items
                    screenState.initialize()
                    screenState
                }.onErrorResumeNext { e: Throwable ->
                    Observable.just(createDefault(params)) // если ошибка, отсылаем дефолтный набор
                }
        )
    }

    /**
     * position indexes sCachedValues; a null cache or an out-of-range position does nothing.
     * Reporting, flag changes and navigation all run inside the UI-thread block.
     */
    fun onMenuClicked(position: Int, element: RocketUIElement, needToUseVendorPurchaseFlow: Boolean) {
        val model = sCachedValues?.getOrNull(position)
        if (model != null) ThreadUtils.runOnUiThread {
            // The click is reported with the item's rocketId and title before the flags change.
            mRocket.click(RocketUiFactory.menuSection(model.rocketId, model.title), element)
            // Every item loses its selection and its bulb, including notifications and flow; only
            // the clicked model, matched by equality, is selected again.
            sCachedValues.orEmpty().forEach { item ->
                item.isSelected = false
                item.isBulbVisible = false
                if (item == model) item.isSelected = true
            }
            mNavigator.doTransaction { navigator ->
                if (needToUseVendorPurchaseFlow) Navigator.notImplementedAssert()
                // Each menu id maps to one navigator screen; ids with no branch, such as CATALOG,
                // navigate nowhere.
                when (model.id) {
                    MenuTypes.SEARCH -> navigator.showSearchScreen()
                    MenuTypes.MY_IVI -> navigator.showMainPage()
                    MenuTypes.SUBSCRIPTIONS -> navigator.showSubscriptionsManagement()
                    MenuTypes.NOTIFICATIONS -> Navigator.notImplementedAssert()
                    // The flow screen opens with a default FlowScreenItemQuery from the callback
                    // passed to showSuperVpkOnFlow, so showSuperVpkOnFlow decides when the screen
                    // opens.
                    MenuTypes.FLOW -> mSuperVpkController.showSuperVpkOnFlow {
                        mNavigator.showFlowScreen(FlowScreenItemQuery())
                    }
                    MenuTypes.PROFILE -> navigator.showProfileScreen()
                    else -> {}
                }
            }
        }
    }

    /**
     * Carries the menu type to highlight. The constants are the rocketId values that
     * buildMenuItems assigns and onMenuClicked reports.
     */
    class Params(val mSelected: MenuTypes) {
        companion object {
            const val ROCKET_BTN_NAME_SUBSCRIPTIONS = "subscription"
            const val ROCKET_BTN_NAME_NOTIFICATIONS = "notifications"
            const val ROCKET_BTN_NAME_SEARCH = "search"
            const val ROCKET_BTN_NAME_MAIN = "my_ivi"
            const val ROCKET_BTN_NAME_PROFILE = "profile"
            const val ROCKET_BTN_NAME_FLOW = "flow"
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process and null until the first build.
         * createDefault and onMenuClicked mutate its models in place, and every buildMenuItems
         * result from the live stream replaces it.
         */
        var sCachedValues: ArrayList<LocalMenuModel>? = null
    }
}
