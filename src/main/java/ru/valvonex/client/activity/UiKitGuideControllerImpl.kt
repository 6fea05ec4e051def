/*
 * Shows a one-time guide overlay that points at a view inside the activity's content view.
 * isNeedToShowGuide checks the stored shown-flags and the rules on guide order. If the guide may
 * appear, it marks the controller prepared and records the case and the current fragment's hash.
 * show must come after that. It stores Parameters and posts mShowRunnable with a 100 ms delay. The
 * runnable checks that the same fragment is still on top, finds the target view, and adds the
 * overlay. When the overlay hides, it saves the shown-flag and clears the prepared state. A
 * lifecycle listener posts the runnable again after a configuration change and hides the overlay
 * on stop.
 */
package ru.valvonex.client.activity

import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitGuideController
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitGuideOverlay
import ru.valvonex.utils.Assert.assertNotNull
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@Singleton
class UiKitGuideControllerImpl @Inject constructor(
    private val mContentView: View,
    private val mLifecycleProvider: ActivityCallbacksProvider,
    private val mRocket: Rocket,
    private val mPreferencesManager: PreferencesManager,
    private val mUserController: UserController,
    private val mNavigator: Navigator,
    private val mNavigationBarColorController: NavigationBarColorController,
) : UiKitGuideController {

    /**
     * Becomes true when isNeedToShowGuide accepts a case. While it is true, isNeedToShowGuide
     * returns false for every case. It is cleared by reset, by the overlay's onHide, and by a
     * runnable that gives up.
     */
    @Volatile
    private var mIsPreparedToShow = false

    /**
     * The main-thread handler used both to post and to cancel mShowRunnable.
     */
    private val mHandler: Handler

    /**
     * Holds the arguments of the latest show call. Each call replaces it, and mShowRunnable reads
     * it.
     */
    private class Parameters(
        var case: UiKitGuideController.Case,
        var viewId: Int,
        var title: String,
        var subtitle: String,
        var section: RocketUIElement,
        var page: RocketUIElement,
    ) {
        override fun toString(): String {
            return Parameters::class.java.simpleName
        }
    }

    @Volatile
    private var mParameters: Parameters? = null

    @Volatile
    private var mGuideOverlayView: UiKitGuideOverlay? = null

    @Volatile
    private var mCurrentCase: UiKitGuideController.Case? = null

    /**
     * Hash of the fragment that was current when isNeedToShowGuide accepted a case, or 0 if there
     * was none.
     */
    @Volatile
    private var mFragmentInitiatorHash = 0

    init {
        mHandler = ThreadUtils.getMainThreadHandler()
        mLifecycleProvider.register(object : SimpleActivityLifecycleListener() {
            // Posting again rebuilds the overlay after the configuration change, because the
            // runnable first removes the old one with hideImmediately.
            override fun onConfigurationChanged(newConfig: Configuration) {
                super.onConfigurationChanged(newConfig)
                if (isShowing()) {
                    mHandler.postDelayed(mShowRunnable, 100)
                }
            }

            override fun onDestroy() {
                super.onDestroy()
                mLifecycleProvider.unregister(this)
            }

            // Cancels a pending show, so no overlay is added while the activity is stopped, and
            // hides an overlay already on screen.
            override fun onStop() {
                super.onStop()
                mHandler.removeCallbacks(mShowRunnable)

                if (isShowing()) {
                    mGuideOverlayView!!.hide()
                }
            }
        })
    }

    /**
     * The back press is consumed only while a guide is showing, and it hides that guide.
     */
    override fun consumeBackPress(): Boolean {
        if (isShowing()) {
            hide()

            return true
        }

        return false
    }

    override fun isShowing() = mGuideOverlayView != null && mCurrentCase != null

    /**
     * Clearing the flag lets a later isNeedToShowGuide call evaluate a case again.
     */
    override fun reset() {
        mIsPreparedToShow = false
    }

    override fun show(
        case: UiKitGuideController.Case,
        bfsId: Int,
        title: String,
        subtitle: String,
        section: RocketUIElement,
        page: RocketUIElement,
    ) {
        // A show call is ignored unless isNeedToShowGuide has already prepared this exact case.
        if (!mIsPreparedToShow || case != mCurrentCase) {
            return
        }

        mParameters = Parameters(case, bfsId, title, subtitle, section, page)
        mHandler.postDelayed(mShowRunnable, 100)
    }

    override fun hide() {
        assertNotNull(mCurrentCase)
        assertNotNull(mGuideOverlayView)

        mGuideOverlayView!!.hide()
    }

    /**
     * Returns true at most once per prepared cycle. It has side effects: it sets the prepared
     * flag, the current case and the initiating fragment's hash.
     */
    override fun isNeedToShowGuide(case: UiKitGuideController.Case, isFeatureEnabled: Boolean): Boolean {
        if (mIsPreparedToShow) {
            return false
        }

        val preferenceName = getPrefCaseKey(case)
        val hasShown = mPreferencesManager.get(preferenceName, false)
        // The cashback guide is blocked unless the current user passes isCurrentUserIvi and the
        // navigator reports that it can show a guide.
        val needToHideCashbackGuide = if (case == UiKitGuideController.Case.CASHBACK) !mUserController.isCurrentUserIvi || !mNavigator.canShowGuide() else false
        // the referral guide waits until the profiles guide has been shown
        val needToHideReferralProgramGuide =
            if (case == UiKitGuideController.Case.REFERRAL_PROGRAM) {
                // Blocked only when both conditions hold. For example, with the profiles guide
                // unseen and 2 profiles, the referral guide waits.
                !mPreferencesManager.get(getPrefCaseKey(UiKitGuideController.Case.PROFILES), false) && mUserController.currentUser.mProfiles.size < 3
            } else {
                false
            }
        // the profiles guide waits until the cashback guide has been shown
        val needToHideProfileGuide = if (case == UiKitGuideController.Case.PROFILES) {
            // Because && binds tighter than ||, this reads as (cashback unseen and feature
            // enabled) or 3 or more profiles. So with 3 profiles the profiles guide is always
            // blocked.
            !mPreferencesManager.get(getPrefCaseKey(UiKitGuideController.Case.CASHBACK), false) && isFeatureEnabled || mUserController.currentUser.mProfiles.size >= 3
        } else {
            false
        }
        val needToHide = needToHideCashbackGuide || needToHideProfileGuide || needToHideReferralProgramGuide
        // The guide is offered only if its key was never saved, no rule blocks it, and no other
        // guide is on screen.
        if (!hasShown && !needToHide && !isShowing()) {
            val currentFragment = mNavigator.currentFragment
            mIsPreparedToShow = true
            mCurrentCase = case
            mFragmentInitiatorHash = currentFragment?.hashCode() ?: 0

            return true
        }

        return false
    }

    private fun getPrefCaseKey(case: UiKitGuideController.Case): String =
        when (case) {
            // Keyed by user id, so it is shown once per user (the profiles and the content card's
            // downloads guides). Cashback and referral are keyed by active profile id.
            UiKitGuideController.Case.PROFILES, UiKitGuideController.Case.CC_DOWNLOADS -> "prefs_was_shown_guide_" + case + "_user_" + mUserController.currentUser.id
            UiKitGuideController.Case.CASHBACK -> "prefs_was_shown_guide_" + case + "_user_" + mUserController.currentUser.activeProfileId
            UiKitGuideController.Case.REFERRAL_PROGRAM -> "prefs_was_shown_guide_" + case + "_user_" + mUserController.currentUser.activeProfileId
        }

    /**
     * Runs on the main handler. It drops any overlay left from an earlier run before it validates
     * the stored state.
     */
    private val mShowRunnable = Runnable {
        mGuideOverlayView?.hideImmediately()

        val parameters = mParameters
        // If the top or pending fragment is no longer the one that initiated the guide, the
        // runnable gives up and clears the prepared flag, so the case can be evaluated again
        // later.
        if (mFragmentInitiatorHash != mNavigator.topOrPendingFragment.hashCode()) {
            mIsPreparedToShow = false

            return@Runnable
        }

        // Searches the content view tree for the id passed to show as bfsId.
        val view = ViewUtils.find(mContentView) { it.id == parameters!!.viewId }
        assertNotNull("GUIDE: target view wasn't found", view)
        // The assertion only reports a missing target. This check still stops the show and clears
        // the prepared flag.
        if (view == null) {
            mIsPreparedToShow = false

            return@Runnable
        }

        mGuideOverlayView = UiKitGuideOverlay(mContentView.context).apply {
            id = R.id.profile_watch_tutorial
            setText(parameters!!.title, parameters.subtitle)
            setListener(object : UiKitGuideOverlay.Listener {
                override fun onShow() {
                    // When the overlay appears, it logs the section impression and sets a custom
                    // navigation bar color.
                    mRocket.sectionImpression(parameters.section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, parameters.page)
                    mNavigationBarColorController.setExternalColor(R.color.ibiza)
                }

                override fun onHide() {
                    (mContentView as ViewGroup).removeView(mGuideOverlayView)
                    mGuideOverlayView = null
                    // Saving this key makes isNeedToShowGuide refuse the same case later for the
                    // same user or profile id.
                    mPreferencesManager.put(getPrefCaseKey(parameters.case), true)
                    mIsPreparedToShow = false
                    mRocket.cancel(parameters.section, parameters.page)
                    mNavigationBarColorController.resetColor()
                }
            })
            (mContentView as ViewGroup).addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // show is posted to the overlay itself, so it runs on a later pass of the main thread,
            // after the addView call above has returned.
            post { mGuideOverlayView!!.show(view) }
        }
    }
}
