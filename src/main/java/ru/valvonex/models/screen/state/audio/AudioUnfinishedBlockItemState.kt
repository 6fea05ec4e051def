/*
 * Holds one unfinished audio item: title, subtitle, optional image URL, integer progress and
 * optional recompose key; as a plain class it gets no generated equals, copy or componentN.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class AudioUnfinishedBlockItemState(
    @field:Value var title: String = "",
    @field:Value var imageUrl: String? = null,
    @field:Value var subtitle: String = "",
    @field:Value var progress: Int = 0,
    @field:Value var recomposeKey: String? = null
) : ScreenState()
