/*
 * Describes a result entry with a title, text and an optional array of buttons; id defaults to -1
 * and every other field to null.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class VibeActions(
    @Value override var id: Long = -1,
    @Value var title: String? = null,
    @Value var text: String? = null,
    @Value var actions: Array<VibeActionsButton>? = null,
) : VibeResultItemState()
