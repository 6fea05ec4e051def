/*
 * Builds texts for the serial download tab: a button title giving an episode range from an array
 * of videos, and the quality picked for a video from two preferred indices, with last-entry
 * fallbacks.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.DownloadStartSerialTabState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

class DownloadStartSerialTabStateFactory {
    companion object {

        /**
         * Возвращает номер эпизода видео.
         */
        val VIDEO_EPISODE_TRANSFORM: ((video: Video)-> Int?) = { it: Video ->  it.episode }

        /**
         * Formats buttonTitle with the first and last videos' episode numbers, so episodes 3
         * through 10 give 3 and 10. The first video and its episode must be non-null or the !!
         * calls throw. A failing or null last episode formats as 0.
         */
        fun initButtonAndTitleForEpisodes(buttonState: DownloadStartSerialTabState, videos: Array<Video>?, stringResourceWrapper: StringResourceWrapper) {
            val first = ArrayUtils.first(videos)
            val from = VIDEO_EPISODE_TRANSFORM(first!!)!!
            val to = if (videos != null && videos.isNotEmpty()) {
                try {
                    VIDEO_EPISODE_TRANSFORM(videos[videos.size - 1])
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            buttonState.buttonTitle =
                stringResourceWrapper.getString(
                    R.string.download_start_serial_tab_button_title,
                    from,
                    to ?: 0
                )
        }

        fun findSelectedQualityOrLast(
            from: Video,
            preferredQualityIndex: Int,
            preferredLocalizationIndex: Int
        ): Quality? {
            // The first index picks a localization and the second picks a quality inside it; when
            // an index is out of range, each falls back to the last entry.
            val localization = from.localizations?.getOrNull(preferredQualityIndex)
                ?: from.localizations?.last()
            val qualityOption = localization?.qualities
            return qualityOption?.getOrNull(preferredLocalizationIndex) ?: qualityOption?.last()
        }
    }
}
