/*
 * Turns a video descriptor into an embedded player model with one stream per quality of the
 * descriptor's first localization. It returns null when that localization or its quality array is
 * missing. Each quality contributes only its first file. The file's licence URL decides whether
 * the stream is DRM-protected and keyed, and its content format decides DASH or MP4. The stream
 * array then sets the number of tries, and the descriptor's titles and images give the item
 * metadata.
 */
package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.VideoDescriptor

class AudioSeriesModelFactory {

    companion object {
        fun createMultipleQualities(descriptor: VideoDescriptor, currentStream: Int, startTimestamp: Long): EmbeddedPlayerModel? {
            // Only the first localization is used; an empty localization list gives null here and
            // so a null model.
            val localization: DescriptorLocalization? = descriptor.localizations.firstOrNull()
            val qualities: Array<Quality>? = localization?.qualities

            val streams: Array<EmbeddedPlayerModel.PlayerStream>? =
                if (localization != null && qualities != null) {
                    // Qualities with no files are dropped, so the stream array can be shorter than
                    // the quality array or even empty; an empty array still yields a model, with
                    // zero tries.
                    qualities.mapNotNull { it.files.getOrNull(0) }.map {
                        val drmType =
                            if (it.licence_server_url != null && it.licence_server_url.isNotEmpty())
                                EmbeddedPlayerModel.DrmType.MDRM
                            else
                                EmbeddedPlayerModel.DrmType.NONE
                        // The key id joins the descriptor id and the localization type id, with -1
                        // when the type is absent: descriptor 12 with no type gives "12_-1". Every
                        // protected quality of one descriptor therefore shares the same id.
                        val streamId =
                            if (drmType == EmbeddedPlayerModel.DrmType.MDRM)
                                "${descriptor.id}_${localization.localizationType?.id ?: -1}"
                            else
                                null
                        var container = EmbeddedPlayerModel.Container.MP4
                        // A format containing VODDASH anywhere in the string selects DASH; any
                        // other or missing format stays MP4.
                        if (it.content_format != null && it.content_format!!.contains("VODDASH")) {
                            container = EmbeddedPlayerModel.Container.DASH
                        }

                        EmbeddedPlayerModel.PlayerStream(
                            it.content_format ?: "",
                            container,
                            drmType,
                            it.licence_server_url,
                            it.url,
                            uniqueDrmKeyId = streamId
                        )
                    }.toTypedArray()
                } else {
                    null
                }

            // Null only when the localization or its qualities were missing; an empty stream array
            // passes on.
            if (streams == null) {
                return null
            }

            // Horizontal poster first (title images when there are no posters), then the first poster, then the first title image
            val itemMetadata = EmbeddedPlayerModel.ItemMetadata(
                descriptor.title,
                descriptor.contentTitle,
                (descriptor.poster_originals.ifEmpty { descriptor.title_image }
                    ?.find { it?.type == ImageType.HORIZONTAL }
                    ?: descriptor.poster_originals?.firstOrNull()
                    ?: descriptor.title_image?.firstOrNull())
                    ?.url
            )

            // Playback starts at once. Each stream is tried once (as many tries as streams), each
            // for currentStream seconds (the one-try timeout the mediator passes).
            return EmbeddedPlayerModel(
                playerStreamArray = streams,
                oneTryTimeoutSec = currentStream,
                numberOfTries = streams.size,
                shouldClip = false,
                shouldRepeat = false,
                shouldStartWhenReady = true,
                seekToPositionMs = startTimestamp,
                initialBitrate = -1L,
                trackSelectionParams = EmbeddedPlayerModel.TrackSelectionParams(4000, 8000, 8000, 0.75f),
                bufferParams = EmbeddedPlayerModel.BufferParams(2000, 4000),
                itemMetadata = itemMetadata
            )
        }
    }
}
