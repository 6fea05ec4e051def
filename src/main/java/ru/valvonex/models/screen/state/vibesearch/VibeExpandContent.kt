/*
 * A result entry holding only an id, which defaults to -1, and a title.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class VibeExpandContent(
    @Value override var id: Long = -1,
    @Value var title: String = "",
) : VibeResultItemState()
