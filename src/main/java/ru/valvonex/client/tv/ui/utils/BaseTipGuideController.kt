/*
 * Shows a tip-guide popup anchored to a view, using settings that subclasses store in shared
 * fields before calling showTipGuide. A subclass's checkAndShowTipGuide records the title, extra
 * text, offsets and listener. showTipGuide then removes any popup still held in mUiKitTipGuide and
 * builds a UiKitTipGuideView from those fields. It picks the tail side from the anchor's position
 * on screen and shows the popup at once over the activity's content view. Only one popup is
 * tracked at a time.
 */
package ru.valvonex.client.tv.ui.utils

import android.app.Activity
import android.view.View
import android.util.DisplayMetrics

import ru.valvonex.auth.UserController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.uikit.tipguide.UiKitTipGuide
import ru.valvonex.uikit.tipguide.UiKitTipGuideSimplePopupView
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition
import ru.valvonex.uikit.tipguide.UiKitTipGuideView

abstract class BaseTipGuideController(
    @JvmField
    val mPreferencesManager: PreferencesManager,
    abTestsManager: AbTestsManager,
    @JvmField
    val mUserController: UserController,
    @JvmField
    val mStrings: StringResourceWrapper,
    @JvmField
    val mRocket: Rocket,
    @JvmField
    val mActivity: Activity,
) {
    @JvmField
    var mTitle: String? = null

    @JvmField
    var mExtra: String? = null

    @JvmField
    var mOffsetX: Int = 0
    @JvmField
    var mOffsetY: Int = 0
    @JvmField
    var mUiKitTipGuide: UiKitTipGuide? = null

    @JvmField
    var mType: UiKitTipGuideType = UiKitTipGuideType.EKSON

    @JvmField
    var mWidthMax: Float = 0f
    @JvmField
    var mOnTipGuideListener: OnTipGuideListener? = null

    interface OnTipGuideListener {
        fun show()
    }

    abstract fun checkAndShowTipGuide(
        listener: OnTipGuideListener,
        title: String,
        extra: String? = null,
        offsetX: Int = 0,
        offsetY: Int = 0,
    )

    /**
     * The old popup is removed before any check, so a repeat call replaces it rather than stacking
     * a second one. A null anchor therefore just clears the current popup.
     */
    fun showTipGuide(view: View?) {
        mUiKitTipGuide?.removeView()
        mUiKitTipGuide = null
        if (view == null) return

        // The tail points right when the anchor sits too close to the right screen edge
        val tailOnRight = with(mActivity) {
            // Reads the anchor distance from the style of the current mType, so changing mType
            // before this call changes the tail decision. The TypedArray must be recycled once the
            // value is read.
            val typedArray = obtainStyledAttributes(mType.styleRes, R.styleable.UiKitTipGuideType)
            val distanceToAnchorView = typedArray.getDimensionPixelSize(24, 0)
            typedArray.recycle()

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val displayWidth = displayMetrics.widthPixels

            // The anchor's on-screen x is compared with the full display width.
            // For example, x 1700 + distance 300 = 2000 > 1920 puts the tail on the right.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]

            x + distanceToAnchorView > displayWidth
        }

        val popupView = UiKitTipGuideView(mActivity).apply {
            title = mTitle
            extra = mExtra
            type = mType
            widthMax = mWidthMax
            tailPosition = when {
                tailOnRight -> UiKitTipGuideTailPosition.RIGHT
                else -> UiKitTipGuideTailPosition.LEFT
            }
        }

        // The popup is attached to the activity's root content view and receives the stored
        // offsets as they were set by the last checkAndShowTipGuide call.
        val guide = UiKitTipGuide(
            mActivity.findViewById(android.R.id.content),
            popupView,
            UiKitTipGuideSimplePopupView(mActivity),
            mOffsetX,
            mOffsetY,
        )
        // The guide is stored before it is shown so that a later showTipGuide or dismiss can
        // remove it.
        mUiKitTipGuide = guide

        guide.showImmediately(view)
    }
}
