/*
 * Handles one kind of event per classId, making the same view updates as the matching
 * subscriptions in UiKitNavigationViewController through that controller's public fields. The
 * payload is cast to the type its branch expects, so a wrong pairing of classId and payload throws
 * ClassCastException out of accept. Id 0 takes a WhoAmI pair, ids 1 and 2 ignore the payload, 3
 * takes a User, 4 takes an UnreadCountResponse and any other id takes a Boolean fullscreen flag.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.user.User
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.uikit.tabbar.UiKitTabBarItem
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class UiKitNavigationViewControllerConsumer(
    private val viewController: UiKitNavigationViewController,
    private val classId: Int,
) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                // Only the first element is read, and it must be a WhoAmI.
                val pair = obj as Pair<*, *>
                val first = pair.first as WhoAmI
                if (!viewController.mVpnNotificationController.isVpnActivated(first)) {
                    // The uppercased title is set through runOnUiThread, and only when no VPN is
                    // active for that WhoAmI.
                    ThreadUtils.runOnUiThread {
                        viewController.mNavigationView.setTitle(
                            UiKitTabBar.Item.MY_IVI,
                            viewController.mStringResourceWrapper.getString(R.string.profile).uppercase()
                        )
                    }
                }
            }

            // No distinct filter applies here, so every call reapplies the profile tab state:
            // hidden for a child profile and shown otherwise, except in UI-test runs.
            3 -> {
                val user = obj as User
                if (!GeneralConstants.DevelopOptions.sIsUiTests) {
                    if (user.isActiveProfileChild) {
                        ThreadUtils.runOnUiThread(UiKitTabBarRunnable(viewController.mNavigationView, 0))
                    } else {
                        ThreadUtils.runOnUiThread(UiKitTabBarRunnable(viewController.mNavigationView, 1))
                    }
                }
            }

            1 -> {
                // Renders from the controller's current user rather than the payload, then cleans
                // the string wrapper.
                ThreadUtils.runOnUiThread { viewController.mNavigationView.render(viewController.mUserController.currentUser) }
                viewController.mStringResourceWrapper.clean()
            }

            // Unlike branch 1, the titles are set on the calling thread; only the final render is
            // passed to runOnUiThread.
            2 -> {
                viewController.mNavigationView.setTitle(
                    UiKitTabBar.Item.MY_IVI,
                    viewController.mStringResourceWrapper.getString(R.string.profile)
                )
                viewController.mNavigationView.setTitle(
                    UiKitTabBar.Item.SEARCH,
                    viewController.mStringResourceWrapper.getString(R.string.search)
                )
                viewController.mNavigationView.setTitle(
                    UiKitTabBar.Item.FLOW,
                    viewController.mStringResourceWrapper.getString(R.string.main_flow)
                )
                viewController.mNavigationView.setTitle(
                    UiKitTabBar.Item.FAVOURITES,
                    viewController.mStringResourceWrapper.getString(R.string.favorites)
                )
                ThreadUtils.runOnUiThread { viewController.mNavigationView.render(viewController.mUserController.currentUser) }
            }

            4 -> {
                // The bulb shows for any positive count, such as 2, and hides for 0.
                val mUnreadCount = (obj as UnreadCountResponse).unread_count
                (viewController.mNavigationView.getChildAt(UiKitTabBar.Item.PROFILE.ordinal) as UiKitTabBarItem)
                    .setIsBulbVisible(mUnreadCount > 0)
            }

            else -> {
                // A value of true hides the bar, and false shows it.
                val value = obj as Boolean
                ViewUtils.setViewVisible(viewController.mNavigationView, !value)
            }
        }
    }
}
