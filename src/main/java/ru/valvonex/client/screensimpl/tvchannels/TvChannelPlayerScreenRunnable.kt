/*
 * Runs one of two actions on the player screen, chosen by classId. With 0 it animates away the top
 * panel, the cast info and the bottom panel wrapper, but only in fullscreen mode. Any other value
 * re-lays out three bottom-panel views and reapplies the watermark margin for the current
 * controls-hidden state.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding

class TvChannelPlayerScreenRunnable(
    private val screen: TvChannelPlayerScreen,
    private val classId: Int,
) : Runnable {
    override fun run() {
        val binding = this.binding
        when (classId) {
            0 -> {
                // Nothing happens if the screen's binding is gone by the time this runs.
                if (binding != null && binding.mTvPlayerMode.isFullscreen) {
                    screen.animateHide(binding.topPanel)
                    screen.animateHide(binding.channelCastInfo)
                    screen.animateHide(binding.bottomPanelWrap)
                }
            }

            else -> {
                binding?.let {
                    binding.bottomPanel.nextCastInfo.requestLayout()
                    binding.bottomPanel.showProgramLayout.requestLayout()
                    binding.bottomPanel.brandLogo.requestLayout()
                    screen.applyWatermarkMargin(screen.mControlsHidden)
                }
            }
        }
    }

    private val binding: TvChannelPlayerScreenLayoutBinding?
        get() = screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding?
}
