/*
 * A result entry carrying an id, which defaults to -1, and a nullable title.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class VibeInputQuery (
    @Value override var id: Long = -1,
    @Value var title: String? = null,
) : VibeResultItemState()
