/*
 * Holds an icon resource id, an enabled State and a modifier for UnsubscribeGiftScreen.CloseButton
 * and draws that button when invoked in composition. The State object itself is passed, so the
 * button reads the current flag.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

private class CloseButtonContent(
    private val screen: UnsubscribeGiftScreen,
    private val iconId: Int,
    private val buttonEnabled: State<Boolean>,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.CloseButton(
            iconId = iconId,
            buttonEnabled = buttonEnabled,
            modifier = modifier,
        )
    }
}
