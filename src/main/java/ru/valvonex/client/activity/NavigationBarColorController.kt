/*
 * Sets the window's system navigation bar colour to match whichever fragment the navigator shows
 * on top. The constructor subscribes to the navigator's fragment changes and to the first
 * SPLASH_HIDDEN app event. Until that event arrives, showWithFragment does nothing, so the bar
 * keeps its colour during the splash. After it, each new fragment and each resetColor call
 * recompute the colour, while setExternalColor overrides it until resetColor is called. On
 * activity destroy, the navigator listener is unregistered first and then the lifecycle listener
 * itself.
 */
package ru.valvonex.client.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.screens.modal.ModalScreen
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.NavigationBarUtils

/**
 * SRP:
 *  Контролирует цвет навигационной панели устройства по переданным в него параметрам
 */
@Singleton
class NavigationBarColorController @Inject constructor(
    val mActivity: Activity,
    val mNavigator: Navigator,
    private val mLifecycleProvider: ActivityCallbacksProvider,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph
) {

    /**
     * Set once, by the first SPLASH_HIDDEN event; while it is false, showWithFragment returns at
     * once and fragment changes leave the bar untouched.
     */
    var mIsSplashHided: Boolean = false

    private val mFragmentsChangedListener: Navigator.FragmentsChangedListener =
        object : Navigator.FragmentsChangedListener {
            override fun beforeNewFragment(currentFragment: Fragment?, newFragment: Fragment?) = Unit

            override fun onNewFragment(fragment: Fragment?) {
                // A null fragment leaves the current colour in place.
                if (fragment == null) return
                showWithFragment(fragment)
            }

            override fun beforeCloseFragment(
                forClose: Fragment?,
                newAfterClose: Fragment?,
            ) = Unit
        }

    init {
        // Unregisters both listeners when the activity is destroyed, so fragment changes after
        // that no longer reach this controller.
        mLifecycleProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onDestroy() {
                mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
                mLifecycleProvider.unregister(this)
            }
        })
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)

        aliveRunner.mAliveDisposable.add(
            appStatesGraph
                .eventsOfType(AppStatesGraph.Type.SPLASH_HIDDEN)
                .take(1)
                .subscribe({
                    // take(1) lets only the first SPLASH_HIDDEN event through, and the flag check
                    // stops a second colouring. If no fragment is current, the flag is still set
                    // but nothing is coloured until the next fragment arrives.
                    if (!mIsSplashHided) {
                        mIsSplashHided = true
                        showWithFragment(mNavigator.currentFragment ?: return@subscribe)
                    }
                }, RxUtils.assertOnError())
        )
    }

    /** Colours the bar with [colorRes] while an overlay (such as a guide) covers the screen. */
    fun setExternalColor(@ColorRes colorRes: Int) {
        mActivity.window?.navigationBarColor = ContextCompat.getColor(mActivity, colorRes)
    }

    /** Gives the bar back the colour of the top fragment once the overlay is gone. */
    fun resetColor() {
        showWithFragment(mNavigator.currentFragment ?: return)
    }

    fun showWithFragment(newFragment: Fragment) {
        if (!mIsSplashHided) return
        val topScreenHasNavigationBar = NavigationHelper.hasNavigationView(newFragment)
        val topScreen = getScreenCls(newFragment)
        val topFragmentBackground = newFragment.view?.background
        val topFragmentIsPlayer = newFragment is PlayerFragment

        // Branches are tried in order and the first true one wins. A PlayerFragment is always
        // transparent, even without gesture navigation. Without gesture navigation, every other
        // screen is black. The screen-specific colours below therefore apply only on
        // gesture-navigation devices.
        val color: Int = when {
            topFragmentIsPlayer ->
                ContextCompat.getColor(mActivity, android.R.color.transparent)
            !NavigationBarUtils.isHasGestureNavigation(mActivity) ->
                ContextCompat.getColor(mActivity, android.R.color.black)
            topScreenHasNavigationBar ->
                ContextCompat.getColor(mActivity, R.color.colorNavigationBarScreen)
            topScreen == ModalInformerScreen::class.java ->
                ContextCompat.getColor(mActivity, R.color.colorBackgroundActivity)
            // Matches only screens whose direct superclass is ModalScreen; a class two levels
            // below it falls through to the background checks.
            topScreen?.superclass == ModalScreen::class.java ->
                DsColor.metz.color.toArgb()
            // Only a plain colour background can be copied; any other drawable, or a fragment with
            // no view, gives Background60.
            topFragmentBackground is ColorDrawable ->
                topFragmentBackground.color
            else -> ContextCompat.getColor(mActivity, R.color.Background60)
        }

        // With no window, nothing is set.
        mActivity.window?.navigationBarColor = color
    }

}
