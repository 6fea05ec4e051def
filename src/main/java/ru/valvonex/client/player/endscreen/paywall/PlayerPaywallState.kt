/*
 * Holds immutable state for the player paywall modal: a required title plus optional caption,
 * background, subscription name and id, and an error flag.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ModalScreenState

@Immutable
class PlayerPaywallState(
    override val title: String,
    val buttonCaption: String? = null,
    val bg: PaywallBackground? = null,
    val subscriptionName: String? = null,
    val subscriptionId: Int? = null,
    val isError: Boolean = false
) : ModalScreenState() {

    /**
     * Only the title decides emptiness, so a state with a caption or subscription but a blank
     * title still counts as empty.
     */
    override fun isContentEmpty() = title.isEmpty()
}
