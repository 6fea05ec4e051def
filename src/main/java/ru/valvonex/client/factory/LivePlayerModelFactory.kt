package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.tv.TvStream

class LivePlayerModelFactory {

    companion object{
        /**
         * The player model of a live stream (TV channel or broadcast): one player stream per
         * alternative, tried in turn, as the TV channel player screen builds it.
         */
        @JvmStatic
        fun create(streams: Array<TvStream>?, oneTryTimeout: Int, maxNumberOfTries: Int): EmbeddedPlayerModel {
            val playerStreams = streams.orEmpty().map { stream ->
                val container = stream.container
                // TVDASH maps to DASH, TVHLS to HLS and anything else to NONE. Only the WVSRA DRM
                // type enables MDRM.
                EmbeddedPlayerModel.PlayerStream(
                        stream.content_format,
                        if (container == "TVDASH") EmbeddedPlayerModel.Container.DASH
                        else if (container == "TVHLS") EmbeddedPlayerModel.Container.HLS
                        else EmbeddedPlayerModel.Container.NONE,
                        if (stream.drm_type == "WVSRA") EmbeddedPlayerModel.DrmType.MDRM
                        else EmbeddedPlayerModel.DrmType.NONE,
                        stream.licenseServerUrl,
                        stream.url)
            }.toTypedArray()
            // a live stream plays once ready (shouldStartWhenReady): its screens have no play button to start it
            return EmbeddedPlayerModel(playerStreams, oneTryTimeout, maxNumberOfTries,
                    false, false, true, 0L, false, null, true, 0L, false,
                    null, null, false, false, false)
        }
    }

}
