/*
 * Schedules a one-time long-tap hint. checkAndShowTipGuide stores the listener and text, then
 * restarts a 3-second timer on the main thread. When the timer fires, the runnable goes on only if
 * the pop_up_remind A/B case is on, isCurrentUserIvi is false and the shown flag in preferences is
 * unset. It sets that flag before calling the listener, which does the actual display. dismiss
 * cancels the pending timer and removes any popup.
 */
package ru.valvonex.client.tv.ui.utils

import android.app.Activity

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.auth.UserController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.preference.PrefConst
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ThreadUtils

@Singleton
class LongTapGuideController @Inject constructor(
    preferencesManager: PreferencesManager,
    abTestsManager: AbTestsManager,
    userController: UserController,
    stringResourceWrapper: StringResourceWrapper,
    rocket: Rocket,
    activity: Activity,
) : BaseTipGuideController(preferencesManager, abTestsManager, userController, stringResourceWrapper, rocket, activity) {

    @JvmField
    val mShowGuideRunnable = Runnable {
        if (abTestsManager.getSimpleBooleanCase("pop_up_remind", false) && !userController.isCurrentUserIvi) {
            val guideShown = preferencesManager.getBoolean(PrefConst.PREF_TIP_LONG_TAP_GUIDE_SHOWN, false)

            if (!guideShown) {
                preferencesManager.putBoolean(PrefConst.PREF_TIP_LONG_TAP_GUIDE_SHOWN, true)
                mOnTipGuideListener?.show()
            }
        }
    }

    override fun checkAndShowTipGuide(listener: OnTipGuideListener, title: String, extra: String?, offsetX: Int, offsetY: Int) {
        mOnTipGuideListener = listener
        mTitle = title
        mExtra = extra
        mOffsetX = offsetX
        mOffsetY = 178

        ThreadUtils.getMainThreadHandler().apply {
            // Removing the pending runnable first means repeated calls restart the delay instead
            // of queuing several runs.
            removeCallbacks(mShowGuideRunnable)
            postDelayed(mShowGuideRunnable, 3000L)
        }
    }

    fun dismiss() {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mShowGuideRunnable)
        mUiKitTipGuide?.removeView()
        mUiKitTipGuide = null
        mOnTipGuideListener = null
    }

    companion object
}
