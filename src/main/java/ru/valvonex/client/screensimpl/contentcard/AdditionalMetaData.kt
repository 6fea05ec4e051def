/*
 * Holds the optional qualities and additional meta states for the content card.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState

/**
 * A default instance is loading with no data, so the card shows a stub.
 */
@Immutable
internal data class AdditionalMetaData(
    val metaQualities: MetaQualitiesItemState?=null,
    val metaAdditional: MetaAdditionalItemState?=null,
    val isLoading: Boolean = true,
)
