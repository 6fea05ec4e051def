/*
 * Holds the texts, button labels and collection items of the audio end screen as a data class, so
 * generated equals and copy cover every constructor field.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * isVisible defaults to false, so a default-built end screen starts hidden.
 */
@Immutable
data class AudioEndScreenState(
    @field:Value var title: String = "",
    @field:Value var subtitle: String = "",
    @field:Value var actionButtonText: String = "",
    @field:Value var backButtonText: String = "",
    @field:Value var collectionSubtitle: String = "",
    @field:Value var items: List<CollectionItemState> = emptyList(),
    @field:Value var isVisible: Boolean = false,
) : ScreenState()
