/*
 * Owns one lazily created UiKitTipGuide popup inside mContentView and runs its show and dismiss
 * calls on the UI thread. The nested enums name each guide, the stages stored for it and the
 * actions a strategy can allow.
 */
package ru.valvonex.client.appcore.tipguide

import android.view.View
import android.view.ViewGroup

import ru.valvonex.tools.view.OnDismissListener
import ru.valvonex.uikit.tipguide.UiKitTipGuide
import ru.valvonex.uikit.tipguide.UiKitTipGuideDismissedOnTouchPopupView
import ru.valvonex.uikit.tipguide.UiKitTipGuideView
import ru.valvonex.utils.ThreadUtils

/**
 * контроллер подсказок приложения
 */
class UiKitTipGuideController(
    val mContentView: View
) {
    /**
     * Null until the first show(), so setOnDismissListener and dismiss() have no effect before
     * that call.
     */
    var mUiKitTipGuide: UiKitTipGuide? = null

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        // Wraps the tools-level listener in the UiKitTipGuide interface; passing null clears the
        // listener.
        mUiKitTipGuide?.mOnDismissListener = onDismissListener?.let {
            object : UiKitTipGuide.OnDismissListener {
                override fun onDismiss() = it.onDismiss()
            }
        }
    }

    fun show(
        anchorView: View,
        uiKitTipGuideView: UiKitTipGuideView,
        offsetX: Int,
        offsetY: Int
    ) {
        // The popup is built only on the first call, so later calls reuse the first view and
        // offsets and ignore the new arguments. mContentView must be a ViewGroup, or the cast
        // throws.
        if (mUiKitTipGuide == null) {
            mUiKitTipGuide = UiKitTipGuide(
                mContainer = mContentView as ViewGroup,
                mTipGuideView = uiKitTipGuideView,
                mTipGuidePopupView = UiKitTipGuideDismissedOnTouchPopupView(mContentView.context),
                mOffsetX = offsetX,
                mOffsetY = offsetY
            )
        }
        ThreadUtils.runOnUiThread { mUiKitTipGuide!!.show(anchorView) }
    }

    fun dismiss() {
        mUiKitTipGuide?.let {
            ThreadUtils.runOnUiThread { it.dismiss() }
        }
    }

    enum class TipGuideName(val uiId: String) {
        LONG_CLICK(
            uiId = "long_tap_tutorial",
        ),
        /** The tip over the downloads tab (DownloadsTabTipGuide). */
        DOWNLOADS_TAB(
            uiId = "downloads_tab_tutorial",
        ),
    }

    enum class TipGuideStage { CREATED, SHOWN, LEARNT, DISMISSED, HIDDEN }

    enum class TipGuideAction { SHOW, LEARN, DISMISS, HIDE }
}
