/*
 * Runs one of two presenter actions chosen by classId: 0 sends a skip click with an empty id, and
 * any other value enables marathon mode.
 */
package ru.valvonex.client.media

import kotlin.jvm.functions.Function0

class VideoPanelControllerMarathonFunction(
    val controller: VideoPanelController,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> {
            controller.mPresenter.onSkipButtonClicked("")
        }
        else -> {
            controller.mPresenter.onMarathonEnableButtonClicked()
            // Update the marathon mode item in the settings menu
            controller.mPlayerSettingsController?.let {
                // The settings item is redrawn only when the settings controller exists and is
                // initialised.
                if (it.isInited) {
                    it.mSettingsPlayerAdapter?.apply {
                        notifyItemChanged(PlayerSettingsController.SettingsItem.SWITCH_MARATHON_MODE.ordinal)
                    }
                }
            }

            controller.terminateTipGuidesIfAny(false)
        }
    }
}
