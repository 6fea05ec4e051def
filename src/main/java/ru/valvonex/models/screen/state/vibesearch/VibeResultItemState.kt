/*
 * Sealed base for result-list entries, and every entry must expose a numeric id.
 */
package ru.valvonex.models.screen.state.vibesearch

import ru.valvonex.mapping.value.BaseValue

sealed class VibeResultItemState : BaseValue() {
    abstract val id: Long
}
