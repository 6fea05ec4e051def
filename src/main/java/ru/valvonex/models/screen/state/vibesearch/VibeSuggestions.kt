/*
 * Vibe search result item with an optional title, text and suggestion buttons; id defaults to -1
 * and the other fields to null.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class VibeSuggestions(
    @Value
    override var id: Long = -1,
    @Value
    var title: String? = null,
    @Value
    var text: String? = null,
    @Value
    var suggestions: Array<VibeSuggestionsButton>? = null,
) : VibeResultItemState()
