/*
 * Reacts to the panels being shown and hidden. Hiding shifts the watermark margin and dismisses
 * tips; showing restores the margin, reports the marathon button and offers tips to the bottom
 * controls.
 */
package ru.valvonex.client.media

import ru.valvonex.tools.view.OnHideListener
import ru.valvonex.tools.view.OnShowListener

class VideoPanelControllerVisibilityListener(
    val controller: VideoPanelController
) : OnShowListener, OnHideListener {
    override fun onHide() {
        controller.applyWatermarkMargin(true)
        controller.terminateTipGuidesIfAny(false)
    }

    override fun onShow() {
        controller.applyWatermarkMargin(false)

        with(controller) {
            // The marathon button is reported outside skip mode, or in skip mode when the skip
            // button is not shown without controls; marathon must be enabled in both cases.
            if (!mIsSkipMode) {
                if (mIsMarathonEnabled) {
                    mPresenter.onMarathonButtonShowed(!mIsMarathonActive)
                }
            } else if (!mIsNeedShowSkipButtonWithoutControls && mIsMarathonEnabled) {
                mPresenter.onMarathonButtonShowed(!mIsMarathonActive)
            }
            mBottomControlsTipGuideController!!.itIsTimeFor(
                PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
                PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED,
                PlayerTipGuideType.PLAYBACK_SPEED,
                PlayerTipGuideType.MARATHON_EXPLANATION,
                PlayerTipGuideType.MARATHON_ENABLED,
            )
        }
    }
}
