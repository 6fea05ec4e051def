/*
 * Runs one of six bodies chosen by classId on a captured target, cast to the type that body
 * expects, so a target paired with the wrong classId fails with ClassCastException. Body 0 is
 * posted by initReplays. It inflates the replay panel, wires its buttons to ReplaysLambda1,
 * ReplaysLambda2 and ReplaysLambda5 listeners, and parks the seek bar and state button in
 * ScreenReplay's static fields. Bodies 2 and 4 reapply the navigation bar color for the
 * navigator's current fragment. Body 4 reverses what ReplaysLambda6 body 13 does to the loading
 * overlay. Body 3 cancels the informer hiders that ReplaysLambda6 body 9 schedules.
 */
package ru.valvonex.client.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.valvonex.client.R
import ru.valvonex.client.screens.ScreenReplay
import ru.valvonex.client.screens.bindingutils.AvatarViewBindings
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.logging.L
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.uikit.tabbar.UiKitTabBarItem
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ViewUtils

/**
 * Several runnables merged into one class; [classId] selects the body to run.
 */
@Suppress("deprecation")
class ReplaysLambda0(
    val target: Any,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            // sets up the replay controls over the given view
            0 -> {

                val view = target as View
                val context = view.context

                // The panel is inflated with a null root, so its root layout_ attributes are
                // ignored and container1 supplies default layout params on addView.
                val layoutView = LayoutInflater.from(context).inflate(R.layout.player_layout, null)
                val container = view.findViewById<ViewGroup>(R.id.container1)
                container.addView(layoutView)

                // The explore button is looked up in the whole container rather than the inflated
                // panel. Once shown, its click opens RuntimeExplorer through ReplaysLambda1 body
                // 0.
                val exploreView = container.findViewById<View>(R.id.explore)
                ViewUtils.setViewVisible(exploreView, true)
                exploreView.setOnClickListener(ReplaysLambda1(context, 0))

                layoutView.findViewById<View>(R.id.backward).setOnClickListener(
                    ReplaysLambda2(classId = 0)
                )
                layoutView.findViewById<View>(R.id.forward).setOnClickListener(
                    ReplaysLambda2(classId = 2)
                )

                // The seek bar and state button are kept in static fields so ScreenReplay can
                // reach them, and releaseReplays nulls them again. The ?.apply blocks skip setup
                // when the layout has no view with that id.
                ScreenReplay.sSeekBar = layoutView.findViewById(R.id.seek_bar)
                ScreenReplay.sSeekBar?.apply {
                    showTimeLabels = false
                }

                // Clicking the state button shares ScreenReplay's current state through
                // ReplaysLambda1 body 1.
                ScreenReplay.sStateButton = layoutView.findViewById(R.id.play)
                ScreenReplay.sStateButton?.apply {
                    setOnClickListener(
                        ReplaysLambda1(
                            context = context,
                            classId = 1
                        )
                    )
                }

                // The side buttons layout is made visible, and its click flips the container and
                // the panel's microphone view, each from its own current visibility.
                val sideButtonLayout = view.findViewById<View>(R.id.side_buttons_layout)
                ViewUtils.setViewVisible(sideButtonLayout, true)
                val microphoneView = layoutView.findViewById<View>(R.id.microphone)
                sideButtonLayout.setOnClickListener(
                    ReplaysLambda5(
                        firstArg = container,
                        secondArg = microphoneView,
                        classId = 0
                    )
                )
            }

            // clears the cache directory
            1 -> {
                val activity = target as DeveloperOptionsFragment
                // context!! throws if the fragment is not attached. The directory is deleted
                // asynchronously, so this returns at once.
                val dir = activity.context!!.cacheDir
                if (dir != null) {
                    L.d("IVI_DEVELOPER", "Clear directory $dir")
                    StorageUtils.clearAndDeleteDirectoryAsync(dir.absolutePath)
                }
            }

            2 -> {
                val controller = target as NavigationBarColorController

                // Setting the flag lets ReplaysLambda6 body 13 recolor the navigation bar for
                // later loading overlays. With no current fragment, nothing is recolored now.
                controller.mIsSplashHided = true

                controller.mNavigator.currentFragment?.let {
                    controller.showWithFragment(it)
                }
            }

            // cancels pending hiders and clears all informers
            3 -> {
                val controller = target as UiKitInformerControllerImpl

                var i = 0
                // Each hider that ReplaysLambda6 body 9 posted is removed from the handler, so
                // none fires for an item cleared below.
                while (i < controller.mHiders.size()) {
                    val hider = controller.mHiders.valueAt(i) as Runnable
                    controller.mHandler.removeCallbacks(hider)
                    i++
                }

                // Clearing mItems directly and then calling notifyDataSetChanged drops every
                // informer in one step. mInformerAdapter!! throws if the adapter was never set.
                controller.mInformerAdapter!!.mItems.clear()
                controller.mInformerAdapter!!.notifyDataSetChanged()
            }

            // hides the loading overlay
            4 -> {
                val controller = target as UiKitLoaderControllerImpl
                // This is the inverse of ReplaysLambda6 body 13: the overlay is hidden and
                // detached from the content view, the bar color follows the current fragment
                // again, and mIsShowing returns to false.
                ViewUtils.setViewVisible(controller.mLoadingView, false)
                (controller.mContentView as ViewGroup).removeView(controller.mLoadingView)

                controller.mNavigationBarColorController.mNavigator.currentFragment?.let {
                    controller.mNavigationBarColorController.showWithFragment(it)
                }

                controller.mIsShowing = false
            }

            // updates the profile tab from the current user
            else -> {
                val controller = target as UiKitNavigationViewController
                val currentUser = controller.mUserController.currentUser
                val navigationView = controller.mNavigationView

                // The setIsHasAvatar call after this block runs even with no user. It is true only
                // for a non-null user that is not of the excluded subtype, so a null user always
                // gives false.
                if (currentUser != null) {
                    val activeProfile = currentUser.activeProfile
                    if (activeProfile != null) {
                        val isChild = controller.mUserController.isActiveProfileChild
                        // A child profile gets the fixed child_profile title unless the
                        // controller's second flag is also set. Otherwise the name comes from
                        // UserUtils.getProfileName.
                        val userName: String = if (isChild && !controller.mUserController.isCurrentUserIvi) {
                            controller.mStringResourceWrapper.getString(R.string.child_profile)
                        } else {
                            UserUtils.getProfileName(
                                currentUser.activeProfile,
                                controller.mStringResourceWrapper
                            )
                        }
                        navigationView.setTitle(UiKitTabBar.Item.PROFILE, userName)
                        val profileTabBarItem = navigationView.getChildAt(UiKitTabBar.Item.PROFILE.ordinal) as UiKitTabBarItem
                        // The profile tab item is found by the PROFILE enum ordinal, so the order
                        // of the tab bar's children must match the order of UiKitTabBar.Item.
                        AvatarViewBindings.setAvatar(profileTabBarItem.getAvatar(), activeProfile.avatar_info, -1)
                    } else {
                        // A user without an active profile is only logged, and the tab title and
                        // avatar keep their previous values.
                        L.d("UiKitNavigationViewController: active profile is empty! userid=" + currentUser.id)
                    }
                }
                (navigationView.getChildAt(UiKitTabBar.Item.PROFILE.ordinal) as UiKitTabBarItem).setIsHasAvatar(currentUser != null && currentUser !is VerimatrixUser)
            }
        }
    }
}
