/*
 * A volume step callback chosen by classId. With 0, it calls decreaseVolume; with any other value,
 * it calls increaseVolume. Both pass false to the volume panel presenter.
 */
package ru.valvonex.client.player

import ru.valvonex.client.media.VolumePanelController

class OldPlayerFragmentLambda8(val fragment: OldPlayerFragment, val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Nothing happens when there is no volume controller, when the video panels are
                // visible, or when the panel is disabled.
                if (fragment.mVolumePanelController != null && !fragment.isVideoPanelsVisible()) {
                    val volumePanelController: VolumePanelController = fragment.mVolumePanelController!!
                    if (volumePanelController.mIsPanelEnabled) {
                        volumePanelController.mPresenter.decreaseVolume(false)
                    }
                }
            }

            else -> {
                if (fragment.mVolumePanelController != null && !fragment.isVideoPanelsVisible()) {
                    val volumePanelController: VolumePanelController = fragment.mVolumePanelController!!
                    if (volumePanelController.mIsPanelEnabled) {
                        volumePanelController.mPresenter.increaseVolume(false)
                    }
                }
            }
        }
    }
}
