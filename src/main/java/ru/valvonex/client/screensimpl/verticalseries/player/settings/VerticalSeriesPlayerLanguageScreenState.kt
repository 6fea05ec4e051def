/*
 * Models the modal settings screen as a title plus three nullable option arrays for languages,
 * subtitles and playback speed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ModalScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isNullOrEmpty

@Immutable
class VerticalSeriesPlayerLanguageScreenState(
    override val title: String,
): ModalScreenState() {
    @Value
    var languages: ImmutableArray<VerticalPlayerSettingsOption>? = null

    @Value
    var subtitles: ImmutableArray<VerticalPlayerSettingsOption>? = null

    @Value
    var playbackSpeed: ImmutableArray<VerticalPlayerSettingsOption>? = null

    /**
     * playbackSpeed is ignored here; for example, empty languages, null subtitles and three speed
     * options still give true.
     */
    override fun isContentEmpty(): Boolean = languages.isNullOrEmpty() &&
                subtitles.isNullOrEmpty()
}
