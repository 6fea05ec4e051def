/*
 * A plain text entry in the result list, with an optional title, optional body text and a loading
 * flag.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class VibeMessage(
    @Value override var id: Long = -1,
    @Value var title: String? = null,
    @Value var text: String? = null,
    @Value var isLoading: Boolean = false,
) : VibeResultItemState()
