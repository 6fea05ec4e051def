/*
 * Watches player errors from the source flow and, for a retriable one while no error is showing,
 * opens the audio player error screen through the presenter's navigator, filled from the
 * presenter's content metadata, the current orientation and the player or engine error message.
 * Every error, shown or not, is followed by an empty ScreenState emitted downstream.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.player.audio.AudioError
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData
import ru.valvonex.models.screen.initdata.AudioPlayerErrorType
import ru.valvonex.models.screen.state.ScreenState

internal class PlayerErrorFlow(
    private val source: Flow<AudioError>,
    private val presenter: AudioPlayerScreenPresenter
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect { audioError ->
            val message = audioError.playerError?.message ?: audioError.engineError?.message
            // Only retriable errors open the error screen, and only one at a time
            if (audioError.isRetriable && !presenter.isShowingError) {
                // Set before navigating, so later errors are dropped until the flag is cleared;
                // this flow never clears it.
                presenter.isShowingError = true
                // Read once so every field comes from the same metadata; with no metadata, the ids
                // fall back to -1 and the other fields to null.
                val contentMeta = presenter.contentMeta
                presenter.navigator.showAudioPlayerError(
                    AudioPlayerErrorInitData(
                        AudioPlayerErrorType.PLAYER,
                        presenter.strings.getString(2131951807),
                        message,
                        contentMeta?.contentId ?: -1,
                        contentMeta?.compilationId ?: -1,
                        contentMeta?.contentPaidTypes,
                        EmbeddedPlayerOrientationHelper.getOrientation(presenter.embeddedPlayerOrientationHelper.activity) == EmbeddedPlayerOrientationHelper.Orientation.Portrait,
                        contentMeta?.contentTitle,
                        contentMeta?.watchId
                    )
                )
            }
            collector.emit(ScreenState())
        }
    }
}
