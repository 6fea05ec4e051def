/*
 * Carries the title and subtitle text for the playing audio; AudioPlayerScreenState embeds one as
 * its metaState.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class AudioMetaState(
    @field:Value var title: String = "",
    @field:Value var subtitle: String = ""
) : ScreenState()
