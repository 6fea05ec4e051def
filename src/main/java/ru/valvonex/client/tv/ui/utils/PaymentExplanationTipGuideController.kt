/*
 * Shows the payment explanation tip over a fixed anchor view on the next pass of the main thread.
 * checkAndShowTipGuide stores the text and offsets, forces the FASYT type and caps the width at
 * 368 dp converted to pixels. It then reposts the show runnable. That runnable calls showTipGuide
 * with the anchor found by id, sets wasShown and reports the event to mRocket. mDismissRunnable
 * removes the popup whenever it runs.
 */
package ru.valvonex.client.tv.ui.utils

import ru.valvonex.client.R

import android.app.Activity
import android.util.TypedValue

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.auth.UserController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.utils.ThreadUtils

@Singleton
class PaymentExplanationTipGuideController @Inject constructor(
    preferencesManager: PreferencesManager,
    abTestsManager: AbTestsManager,
    userController: UserController,
    stringResourceWrapper: StringResourceWrapper,
    rocket: Rocket,
    activity: Activity,
) : BaseTipGuideController(preferencesManager, abTestsManager, userController, stringResourceWrapper, rocket, activity) {

    /**
     * Set once the tip has been shown; the movie detail screen then hides it 3 s after focus
     * moves on.
     */
    @JvmField
    var wasShown = false

    @JvmField
    val mShowGuideRunnable = Runnable {
        // The type is set again here, so the runnable shows a FASYT tip even if mType changed
        // after the last check.
        mType = UiKitTipGuideType.FASYT
        super.showTipGuide(mActivity.findViewById(R.id.payment_explanation_tip_guide_anchor_view))
        wasShown = true
        mRocket.paymentExplanationTipGuideShown()
    }

    /**
     * Removes the tip if it is on screen.
     */
    @JvmField
    val mDismissRunnable = Runnable {
        mUiKitTipGuide?.removeView()
        mUiKitTipGuide = null
    }

    override fun checkAndShowTipGuide(listener: OnTipGuideListener, title: String, extra: String?, offsetX: Int, offsetY: Int) {
        mOnTipGuideListener = listener
        mType = UiKitTipGuideType.FASYT
        mTitle = title
        mExtra = extra
        mOffsetX = offsetX
        mOffsetY = offsetY

        mWidthMax = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, mActivity.resources.displayMetrics)

        ThreadUtils.getMainThreadHandler().apply {
            removeCallbacks(mShowGuideRunnable)
            post(mShowGuideRunnable)
        }
    }

    companion object
}
