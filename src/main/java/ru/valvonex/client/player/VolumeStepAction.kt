/*
 * Runs one volume step on the fragment's volume panel: action 0 lowers the volume and any other
 * value raises it.
 */
package ru.valvonex.client.player

class VolumeStepAction(
    private val fragment: PlayerFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // 0 уменьшает громкость, любое другое значение увеличивает
            0 -> {
                // The step is skipped when there is no volume panel controller, when the video
                // panels are visible, or when the panel is disabled.
                fragment.mVolumePanelController?.takeIf { !fragment.isVideoPanelsVisible() }.apply {
                    if (this?.mIsPanelEnabled == true) {
                        this.mPresenter.decreaseVolume(false)
                    }
                }
            }
            else -> {
                fragment.mVolumePanelController?.takeIf { !fragment.isVideoPanelsVisible() }.apply {
                    if (this?.mIsPanelEnabled == true) {
                        this.mPresenter.increaseVolume(false)
                    }
                }
            }
        }
    }
}
