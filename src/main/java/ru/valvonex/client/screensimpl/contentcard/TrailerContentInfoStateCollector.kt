/*
 * Applies a TrailerContentInfoState to the trailer layout by binding the state, toggling the
 * content shield and drawing the partner shield icon in white.
 */
package ru.valvonex.client.screensimpl.contentcard

import java.util.function.Consumer
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

internal class TrailerContentInfoStateCollector(private val controller: TrailerViewController) : Consumer<TrailerContentInfoState> {
    override fun accept(state: TrailerContentInfoState) {
        val binding = controller.mLayoutBinding
        binding.setContentInfoState(state)

        // The content shield shows only when the state has a badge and the controller allows
        // shields, so a null shield state or a null badge hides it.
        val hasBadge = state.contentShieldItemState?.badge != null
        val isVisible = hasBadge && controller.mIsShieldsVisible
        ViewUtils.setViewVisible(binding.contentShield, isVisible)

        val partnerShieldSolea = SoleaItem.iconOf(state.partnerShield, SoleaColors.white)
        binding.partnerShield.applySoleaItem(partnerShieldSolea, true)
    }
}
