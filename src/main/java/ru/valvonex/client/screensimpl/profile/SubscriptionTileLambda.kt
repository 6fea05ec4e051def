/*
 * Captures the subscriptions tile state, size, style, isShareSubs flag, click handler and
 * modifier, and composes SubscriptionTile with them on invoke.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionTileLambda(
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val sizeIn: DsBrickTile.Size.BaseSize,
    private val styleIn: DsBrickTile.Style.BaseStyle,
    private val isShareSubs: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    fun invoke() {
        // The tile state is passed as a holder, so SubscriptionTile reads its current value when
        // it composes.
        SubscriptionTile(subscriptionsTileState, sizeIn, styleIn, isShareSubs, onClick, modifier)
    }
}
