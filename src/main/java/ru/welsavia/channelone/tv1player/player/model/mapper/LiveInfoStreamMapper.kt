/*
 * Builds a LiveStreamInfo from the API live stream list and session. Each of the hls, mpdp and mpd
 * playlists goes through processPlayList. For every URL, that method appends the session token via
 * addToken, then fills mustache placeholders through StringUtils with the given resolver. When the
 * teleport config has an API key, Teleport entries are emitted ahead of the MainStream entries.
 * The API deltas are multiplied by 1000 into millisecond fields.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.LiveStreamList
import ru.welsavia.channelone.tv1player.api.model.LiveStreamSession
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.Teleport
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils

object LiveInfoStreamMapper {

    @JvmStatic
    fun map(
        session: LiveStreamSession?,
        liveStreamList: LiveStreamList?,
        apiMustacheResolver: ApiMustacheResolver?,
        teleportConfig: TeleportConfig?
    ): LiveStreamInfo {
        // A null list fails at once with error id API1EM, while a list whose playlists yield no
        // URLs fails below with EmptyUrlsQueueException.
        if (liveStreamList == null) throw StreamFormatInfoException(
            errorId = ErrorId.API1EM,
            message = "Empty live stream list"
        )
        // The same session value is applied to all three playlists, not only HLS.
        val hlsSession = session?.session
        val hlsUrls = processPlayList(liveStreamList.hls, hlsSession, apiMustacheResolver, teleportConfig)
        val mpdpUrls = processPlayList(liveStreamList.mpdp, hlsSession, apiMustacheResolver, teleportConfig)
        val mpdUrls = processPlayList(liveStreamList.mpd, hlsSession, apiMustacheResolver, teleportConfig)

        // One non-empty playlist is enough to pass this check.
        if (hlsUrls.isEmpty() && mpdpUrls.isEmpty() && mpdUrls.isEmpty()) {
            throw EmptyUrlsQueueException("Config is have no stream url")
        }
        val geo = liveStreamList.geo ?: ""
        val country = liveStreamList.country ?: ""
        // A null delta counts as 0; e.g. a delta of 3 becomes 3000.
        val hlsDelta = (liveStreamList.hlsTimeStampDelta?.toLong() ?: 0L) * 1000
        val mpdpDelta = (liveStreamList.dashTimeStampDelta?.toLong() ?: 0L) * 1000
        val clientTZDelta = (liveStreamList.clientTimezoneDelta?.toLong() ?: 0L) * 1000

        return LiveStreamInfo(
            country = country,
            geo = geo,
            liveHlsStreamPlaylist = hlsUrls,
            liveMpdStreamPlaylist = mpdUrls,
            liveMpdpStreamPlaylist = mpdpUrls,
            hlsTimeStampDeltaMs = hlsDelta,
            dashTimeStampDeltaMs = mpdpDelta,
            timeZoneMs = clientTZDelta
        ).also {
            Loggi.w(it.toString())
        }
    }

    private fun processPlayList(
        liveStreamUrls: List<String?>?,
        hlsSession: String?,
        apiMustacheResolver: ApiMustacheResolver?,
        teleportConfig: TeleportConfig?,
    ): List<Stream> {
        if (liveStreamUrls.isNullOrEmpty()) return emptyList()
        val list = mutableListOf<Stream>()

        // With an API key, each URL is emitted twice: two URLs yield four streams, the two
        // Teleport entries first.
        if (teleportConfig?.apiKey != null) {
            liveStreamUrls.forEach { streamUrl ->
                if (streamUrl.isNullOrEmpty()) return@forEach
                val updatedStreamUrl = addToken(streamUrl, hlsSession)
                val processedUrl = StringUtils.replaceMustachesInUrl(updatedStreamUrl, apiMustacheResolver)
                list.add(Teleport(processedUrl))
            }
        }
        liveStreamUrls.forEach { streamUrl ->
            if (streamUrl == null) return@forEach
            val updatedStreamUrl = addToken(streamUrl, hlsSession)
            val processedUrl = StringUtils.replaceMustachesInUrl(updatedStreamUrl, apiMustacheResolver)
            list.add(MainStream(processedUrl))
        }
        return list
    }

    /**
     * Appends the session as an s parameter, joined with & when the URL already has a query; e.g.
     * a.m3u8?x=1 with session ab becomes a.m3u8?x=1&s=ab. A null or empty session leaves the URL
     * unchanged and logs a warning, and a null URL yields an empty string.
     */
    private fun addToken(url: String?, hlsSession: String?): String {
        val updatedUrl = if (hlsSession.isNullOrEmpty()) {
            Loggi.w("SESSION", "Hls session value is null or empty")
            url ?: ""
        } else {
            if (url.isNullOrEmpty()) return ""
            if (url.contains("?")) "$url&s=$hlsSession" else {
                "$url?s=$hlsSession"
            }
        }
        return updatedUrl
    }
}
