/*
 * Stores the account state, tile size, style, click handler and modifier. On invoke it passes
 * them, in that order, to ShareSubscriptionTile.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.dskt.generated.organism.DsBrickTile

internal class ShareSubscriptionTileLambda(
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val sizeIn: DsBrickTile.Size.BaseSize,
    private val styleIn: DsBrickTile.Style.BaseStyle,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    fun invoke() {
        // onClick is forwarded as given, so what a click does depends entirely on the handler the
        // caller supplied.
        ShareSubscriptionTile(userAccountInfoState, sizeIn, styleIn, onClick, modifier)
    }
}
