/*
 * One click listener class serves the player screen's buttons, and the classId given at
 * construction picks the action. Most ids only pass a new event object to screen.fireEvent. Id 0
 * toggles the fullscreen overlay panels, and ids 6 and above switch the quality picker directly.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View

import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding

class TvChannelPlayerClickListener public constructor(
    val screen: TvChannelPlayerScreen,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.classId) {
            0 -> {
                // mLayoutBinding is cast to the player layout binding on every read, so the screen
                // must hold that binding type or a ClassCastException is thrown.
                val binding = this.screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding
                val tvPlayerMode: TvPlayerModeState? = binding.mTvPlayerMode
                // With no mode set, or outside fullscreen, a tap does nothing. In fullscreen, the
                // top panel, the cast info and the bottom panel are each toggled, and then
                // delayHideTaskExec runs.
                if (tvPlayerMode != null && tvPlayerMode.isFullscreen) {
                    this.screen.animateHideShowToggle(binding.topPanel)
                    this.screen.animateHideShowToggle((this.screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastInfo)
                    this.screen.animateHideShowToggle((this.screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanelWrap)
                    this.screen.delayHideTaskExec()
                }
            }
    
            1 -> {
                // mIsValvoro decides which of the two subscription events is fired.
                if (this.screen.mIsValvoro) {
                    this.screen.fireEvent(ValvoroTvSubsClickEvent())
                } else {
                    this.screen.fireEvent(IviStreamSubsClickEvent())
                }
            }
    
            2 -> {
                // Ids 2 and 7 fire the same event type with false and true. The meaning of the
                // flag is left to whoever handles the event.
                this.screen.fireEvent(ChangeModeClickEvent(false))
            }
    
            3 -> {
                this.screen.fireEvent(ProgramCloseButtonClickEvent())
            }
    
            4 -> {
                this.screen.fireEvent(AboutSubscriptionClickEvent())
            }
    
            5 -> {
                this.screen.fireEvent(SubscribeClickEvent())
            }
    
            6 -> {
                // Id 6 passes false to swtichValvoroQualityPicker. Every classId other than 0 to 7
                // reaches the default branch, which passes true.
                this.screen.swtichValvoroQualityPicker(false)
            }
    
            7 -> {
                this.screen.fireEvent(ChangeModeClickEvent(true))
            }
    
            else -> {
                this.screen.swtichValvoroQualityPicker(true)
            }
        }
    }
}
