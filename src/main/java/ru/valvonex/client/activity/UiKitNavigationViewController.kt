/*
 * Creates the bottom tab bar view, places it in the activity's tab bar container and keeps it in
 * step with the app. Fragment changes from the Navigator choose the selected tab and whether the
 * bar is shown at all. App-state events, the notification count and fullscreen changes update
 * titles, the profile tab, the bulb and visibility, through subscriptions held in the runner's
 * alive disposable. Tab clicks come back through onNavigationItemClick, which reports the click to
 * Rocket and switches the Navigator to the stack with the same index. The click, lifecycle and
 * fragment listeners are registered in init and removed again in onDestroy.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.uikit.tabbar.UiKitTabBarItem
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@Singleton
class UiKitNavigationViewController @Inject constructor(
    view: View,
    val mNavigator: Navigator,
    val mLifecycleProvider: ActivityCallbacksProvider,
    val mUserController: UserController,
    controller: NotificationsController,
    val mRocket: Rocket,
    runner: AliveRunner,
    graph: AppStatesGraph,
    val mStringResourceWrapper: StringResourceWrapper,
    val mVpnNotificationController: VpnNotificationController
) : UiKitTabBar.OnNavigationItemClickListener {
    /**
     * Fields are initialised in declaration order, so this listener names mNavigationView before
     * that field is set; it is only called once init has registered it, when the view already
     * exists.
     */
    val mFragmentsChangedListener: Navigator.FragmentsChangedListener = object : Navigator.FragmentsChangedListener {
        override fun beforeCloseFragment(fragment: Fragment?, otherFragment: Fragment?) {}

        override fun beforeNewFragment(fragment: Fragment?, otherFragment: Fragment?) {}

        // Tab index and stack index are the same number, so stack 2 selects tab 2. A negative
        // index leaves the selection as it was, and visibility is set on every call either way.
        override fun onNewFragment(fragment: Fragment) {
            val hasNavigationView = NavigationHelper.hasNavigationView(fragment)
            val navigationView = mNavigationView
            if (hasNavigationView) {
                val currentStackIndex = mNavigator.currentFragmentStackIndex
                if (0 <= currentStackIndex) {
                    navigationView.setSelected(currentStackIndex)
                    // Opening the FLOW stack clears the bar's badges.
                    if (UiKitTabBar.Item.FLOW.ordinal == currentStackIndex) {
                        ThreadUtils.runOnUiThread(navigationView::hideBadges)
                    }
                }
            }

            ViewUtils.setViewVisible(navigationView, hasNavigationView)
        }
    }

    /**
     * One shared instance is applied when the view is created and applied again after each
     * configuration change.
     */
    val mTabBarLayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    val mLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {

        // Undoes the three registrations made in init, so the Navigator, the lifecycle provider
        // and the bar no longer hold this controller's listeners.
        override fun onDestroy() {
            mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
            mLifecycleProvider.unregister(this)

            mNavigationView.mOnNavigationItemClickListeners.remove(this@UiKitNavigationViewController)
        }

        override fun onConfigurationChanged(configuration: Configuration) {
            super.onConfigurationChanged(configuration)

            // Width 0 lets ConstraintLayout size the container from its constraints; the cast
            // throws if the container's parent is not a ConstraintLayout.
            mTabBarContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { width = 0 }

            mNavigationView.layoutParams = mTabBarLayoutParams
        }
    }

    /**
     * Must stay above mNavigationView, whose initialiser adds the bar into this container and
     * reads mTabBarLayoutParams.
     */
    val mTabBarContainer: FrameLayout = view.findViewById(R.id.uiKitTabBar)
    val mNavigationView: UiKitTabBar = UiKitTabBar(view.context).apply {
        layoutParams = mTabBarLayoutParams
        ThreadUtils.runOnUiThread { mTabBarContainer.addView(this) }
    }

    /**
     * Registration happens only after every field is set, so no listener can reach an
     * uninitialised view.
     */
    init {
        mNavigationView.mOnNavigationItemClickListeners.add(this)
        mLifecycleProvider.register(mLifecycleListener)
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)
        val mAliveDisposable = runner.mAliveDisposable
        // Both version-info streams give the (new) WhoAmI/VersionInfo pair, and only whoAmI is read. Without
        // an active VPN, the MY_IVI title becomes the uppercased profile string.
        mAliveDisposable.add(Observable.merge(
            graph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java),
            graph.eventsOfTypeWithData(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent::class.java)
                .map { data -> data.NewAppVersionInfo })
            .doOnNext { pair ->
                if (!mVpnNotificationController.isVpnActivated(pair.first)) {
                    // This chain has no observeOn, so the title change is moved to the UI thread
                    // here; the uppercased title is set only when no VPN is active for the given
                    // WhoAmI.
                    ThreadUtils.runOnUiThread {
                        mNavigationView.setTitle(UiKitTabBar.Item.MY_IVI, mStringResourceWrapper.getString(R.string.profile).uppercase())
                    }
                }
            }
            .subscribe({}, RxUtils.assertOnError()))
        // The bar is re-rendered from mUserController.currentUser, not from the event's data, and
        // the string wrapper is cleaned after the render is handed to the UI thread.
        mAliveDisposable.add(graph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                ThreadUtils.runOnUiThread { mNavigationView.render(mUserController.currentUser) }
                mStringResourceWrapper.clean()
            }, RxUtils.assertOnError()))
        // Resets four tab titles from resources. Here the MY_IVI title is not uppercased, unlike
        // in the version-info handler, so the last of the two events to arrive decides its case.
        mAliveDisposable.add(graph.eventsOfTypeWithData(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                mNavigationView.setTitle(UiKitTabBar.Item.MY_IVI, mStringResourceWrapper.getString(R.string.profile))
                mNavigationView.setTitle(UiKitTabBar.Item.SEARCH, mStringResourceWrapper.getString(R.string.search))
                mNavigationView.setTitle(UiKitTabBar.Item.FLOW, mStringResourceWrapper.getString(R.string.main_flow))
                mNavigationView.setTitle(UiKitTabBar.Item.FAVOURITES, mStringResourceWrapper.getString(R.string.favorites))
                ThreadUtils.runOnUiThread { mNavigationView.render(mUserController.currentUser) }
            }, RxUtils.assertOnError()))
        // Only changes of isActiveProfileChild pass: events with flags false, false, true give two
        // emissions, for the first and the third. A child profile hides the profile tab and any
        // other profile shows it; UI-test runs skip both.
        mAliveDisposable.add(graph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
            .distinctUntilChanged { user: User -> user.isActiveProfileChild }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user: User ->
                if (!GeneralConstants.DevelopOptions.sIsUiTests) {
                    if (user.isActiveProfileChild) ThreadUtils.runOnUiThread(UiKitTabBarRunnable(mNavigationView, 0))
                    else ThreadUtils.runOnUiThread(UiKitTabBarRunnable(mNavigationView, 1))
                }
            }, RxUtils.assertOnError()))
        // A failed count stream is replaced by one default response, after which no more counts
        // arrive. The child at PROFILE's ordinal is cast to that tab's item, and its bulb shows
        // for an unread count of 3 and hides for 0.
        mAliveDisposable.add(controller.notificationsCountObservable
            .onErrorReturnItem(UnreadCountResponse())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                (mNavigationView.getChildAt(UiKitTabBar.Item.PROFILE.ordinal) as UiKitTabBarItem)
                    .setIsBulbVisible(response.unread_count > 0)
            }, RxUtils.assertOnError()))
        // A fullscreen value of true hides the bar, and false shows it again.
        mAliveDisposable.add(graph.eventsOfTypeWithData(AppStatesGraph.Type.FULLSCREEN, FullscreenEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFullscreen: Boolean ->
                ViewUtils.setViewVisible(mNavigationView, !isFullscreen)
            }, RxUtils.assertOnError()))
    }

    /**
     * For PROFILE the title is read from the item currently shown; other tabs take it from their
     * string resource.
     */
    override fun onNavigationItemClick(item: UiKitTabBar.Item) {
        val title = if (item == UiKitTabBar.Item.PROFILE) {
            (mNavigationView.getChildAt(item.ordinal) as UiKitTabBarItem).getTitle()
        } else {
            mStringResourceWrapper.getString(item.title)
        }
        // The click is reported before the switch. The stack index is the item's ordinal, which
        // matches the selection rule in onNewFragment.
        mRocket.click(RocketUiFactory.menuSection(item.uiId, title), arrayOf(RocketUiFactory.justType(UIType.tab_bar)))
        mNavigator.showFragmentStack(item.ordinal)
    }
}
