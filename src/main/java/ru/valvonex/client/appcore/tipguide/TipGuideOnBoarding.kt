/*
 * Gates each tip-guide step on a TipGuideStrategy and records the resulting stage for one
 * TipGuideName. Each call first asks the strategy whether its TipGuideAction is available. If it
 * is, the call drives the shared UiKitTipGuideController and writes the matching TipGuideStage
 * through the preferences interactor; otherwise it does nothing. The controller keeps no stage, so
 * the stored stage is the only record of this guide's progress.
 */
package ru.valvonex.client.appcore.tipguide

import android.view.View

import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor
import ru.valvonex.tools.view.OnDismissListener
import ru.valvonex.uikit.tipguide.UiKitTipGuideView

class TipGuideOnBoarding(
    val mUiKitTipGuideController: UiKitTipGuideController,
    val mTipGuideStrategy: TipGuideStrategy,
    val mTipGuideName: UiKitTipGuideController.TipGuideName,
    val mTipGuidePreferencesInteractor: TipGuidePreferencesInteractor
) {

    /**
     * Only records DISMISSED and leaves the popup on screen, unlike hide() and learn(), which also
     * close it.
     */
    fun dismiss() {
        if (mTipGuideStrategy.isAvailable(UiKitTipGuideController.TipGuideAction.DISMISS)) {
            mTipGuidePreferencesInteractor.put(
                mTipGuideName,
                UiKitTipGuideController.TipGuideStage.DISMISSED
            )
        }
    }

    fun hide() {
        if (mTipGuideStrategy.isAvailable(UiKitTipGuideController.TipGuideAction.HIDE)) {
            mUiKitTipGuideController.dismiss()
            mTipGuidePreferencesInteractor.put(mTipGuideName, UiKitTipGuideController.TipGuideStage.HIDDEN)
        }
    }

    fun learn() {
        if (mTipGuideStrategy.isAvailable(UiKitTipGuideController.TipGuideAction.LEARN)) {
            mTipGuidePreferencesInteractor.put(mTipGuideName, UiKitTipGuideController.TipGuideStage.LEARNT)
            mUiKitTipGuideController.dismiss()
        }
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        mUiKitTipGuideController.setOnDismissListener(onDismissListener)
    }

    /**
     * Returns true only when the strategy allowed SHOW, in which case the popup is requested and
     * SHOWN is stored; false means nothing was shown or saved.
     */
    fun show(anchorView: View, uiKitTipGuideView: UiKitTipGuideView, offsetX: Int, offsetY: Int): Boolean {
        if (mTipGuideStrategy.isAvailable(UiKitTipGuideController.TipGuideAction.SHOW)) {
            mUiKitTipGuideController.show(
                anchorView = anchorView,
                uiKitTipGuideView = uiKitTipGuideView,
                offsetX = offsetX,
                offsetY = offsetY
            )
            mTipGuidePreferencesInteractor.put(mTipGuideName, UiKitTipGuideController.TipGuideStage.SHOWN)
            return true
        }
        return false
    }
}
