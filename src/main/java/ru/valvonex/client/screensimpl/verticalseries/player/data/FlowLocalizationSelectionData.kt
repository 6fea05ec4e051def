/*
 * Bundles the current localization and subtitle pair, the full localization array and the player
 * speed. Equality is overridden so the array is compared by its elements rather than by reference.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization

data class FlowLocalizationSelectionData(
    val currentSelection: FlowLocalizationAndSubtitle,
    val allLocalizations: Array<FlowLocalization>?,
    val currentPlayerSpeed: PlayerSpeed?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowLocalizationSelectionData) return false
        if (currentSelection != other.currentSelection) return false
        if (!allLocalizations.contentEquals(other.allLocalizations)) return false
        return currentPlayerSpeed == other.currentPlayerSpeed
    }

    // The playback speed is intentionally left out of the hash
    override fun hashCode(): Int {
        var result = currentSelection.hashCode()
        // Equal objects still hash alike, because both fields hashed here are also compared in
        // equals; contentHashCode gives arrays with the same elements the same value, and a null
        // array contributes 0.
        result = 31 * result + (allLocalizations?.contentHashCode() ?: 0)
        return result
    }
}
