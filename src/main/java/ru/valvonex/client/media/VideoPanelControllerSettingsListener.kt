/*
 * Reacts to the player's settings panel on behalf of VideoPanelController. On close it puts the
 * cast-mode lock back, restores full opacity on the top panel views, and shows the skip and
 * marathon buttons again when the controller wants them without the controls.
 */
package ru.valvonex.client.media

internal class VideoPanelControllerSettingsListener(private val controller: VideoPanelController) : SettingsControllerListener {
    override fun onSettingsClose() {
        if (controller.mIsCastControlsMode) {
            // In cast mode, controls are unlocked first so that show(false) can run, then
            // mIsLocked is set again to keep the panels pinned.
            controller.unlockControls()
            controller.mVideoPanelsAnimVisibleController!!.show(false)
            controller.mVideoPanelsAnimVisibleController!!.mIsLocked = true
        }

        controller.mVideoPanelBinding!!.videoPanelTop.run {
            //восстанавливаем полную видимость
            marathonWarningText.alpha = 1f
            backButton.alpha = 1f
            header.alpha = 1f
        }

        // Both flags must be true for the buttons to be locked and shown again.
        if (controller.mIsSkipMode && controller.mIsNeedShowSkipButtonWithoutControls) {
            controller.lockAndShowSkipAndMarathonButtons()
        }
    }

    override fun onSpeedChange() {
        //запоминаем, что скорость воспроизведения уже меняли
        controller.mBottomControlsTipGuideController!!.prefsManager.put(
            "_key.playback.speed.was.used", true
        )
    }
}
