/*
 * Builds a single-stream embedded player model from a flow localization's first file, with an
 * optional subtitle track. It returns null when no such file exists. The file's licence URL picks
 * DRM and its format picks DASH or MP4. The content id and localization id together name the DRM
 * key.
 */
package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

class VerticalSeriesModelFactory {

    companion object {
        @JvmField
        val QUALITIES_FOR_REMOVE_IN_RESTRICTIONS = listOf("1080", "720")

        fun create(
            contentId: Int?,
            localization: FlowLocalization?,
            subtitle: FlowSubtitle?,
            isPreview: Boolean,
            currentStream: Int,
            watchTime: Long,
            isCached: Boolean,
            isPortrait: Boolean,
        ): EmbeddedPlayerModel? {
            // Only the first quality's first file is used; a null localization, missing qualities
            // or files, or empty arrays all make the result null.
            val file = localization?.qualities?.getOrNull(0)?.files?.getOrNull(0) ?: return null

            // A null or empty licence URL means no DRM.
            val drmType =
                if (!file.licence_server_url.isNullOrEmpty()) {
                    EmbeddedPlayerModel.DrmType.MDRM
                }
                else {
                    EmbeddedPlayerModel.DrmType.NONE
                }

            var container = EmbeddedPlayerModel.Container.MP4
            // A format containing VODDASH anywhere selects DASH; otherwise the stream stays MP4.
            if (file.content_format != null && file.content_format!!.contains("VODDASH")) {
                container = EmbeddedPlayerModel.Container.DASH
            }

            // The key id interpolates contentId as is, so a null contentId with localization id 5
            // gives "null_5". A null subtitle leaves subtitlesUrl null.
            val streams = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = file.content_format ?: "",
                    container = container,
                    drmType = drmType,
                    licenseUrl = file.licence_server_url,
                    url = file.url,
                    subtitlesUrl = subtitle?.url,
                    uniqueDrmKeyId = if (drmType == EmbeddedPlayerModel.DrmType.MDRM) "${contentId}_${localization.id}" else null,
                )
            )

            // Always starts from 0, each stream tried once for currentStream seconds (as the audio
            // series factory). Playback readiness follows orientation.
            return EmbeddedPlayerModel(
                playerStreamArray = streams,
                oneTryTimeoutSec = currentStream,
                numberOfTries = streams.size,
                shouldClip = false,
                shouldRepeat = false,
                shouldStartWhenReady = isPortrait,
                seekToPositionMs = 0L,
                trackSelectionParams = EmbeddedPlayerModel.TrackSelectionParams(4000, 8000, 8000, 0.75f),
                bufferParams = EmbeddedPlayerModel.BufferParams(2000, 4000)
            )
        }
    }
}
