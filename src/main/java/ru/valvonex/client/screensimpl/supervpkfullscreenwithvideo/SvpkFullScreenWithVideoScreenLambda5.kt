/*
 * Restart callback for seven screen sub-blocks, chosen by id; each takes the captured state holder
 * and Modifier.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts the composable selected by id with the captured arguments
class SvpkFullScreenWithVideoScreenLambda5(val screen: SvpkFullScreenWithVideoScreen, val state: State<SvpkFullScreenWithVideoViewModel.SvpkFullScreenWithVideoState>, val modifier: Modifier, val changed: Int, val id: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; every branch reuses the captured changed value with bit
        // 0 set.
        when (id) {
            0 -> screen.InfoCloseButton(state, modifier, composer, updateChangedFlags(changed or 1))
            1 -> screen.BgImgButtonBlock(state, modifier, composer, updateChangedFlags(changed or 1))
            2 -> screen.BgImgInformerBlock(state, modifier, composer, updateChangedFlags(changed or 1))
            3 -> screen.InfoGradient(state, modifier, composer, updateChangedFlags(changed or 1))
            4 -> screen.InfoTextBlock(state, modifier, composer, updateChangedFlags(changed or 1))
            // Ids 0 to 5 map to the close button, the background-image button and informer blocks,
            // and the info gradient, text and buttons blocks. Any other id, including 6, draws
            // BgImgCard.
            5 -> screen.InfoButtonsBlock(state, modifier, composer, updateChangedFlags(changed or 1))
            else -> screen.BgImgCard(state, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
