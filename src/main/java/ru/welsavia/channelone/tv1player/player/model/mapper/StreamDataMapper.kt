/*
 * Turns Stream lists into SourceInfo entries tagged HLS, MPD or MPDP, keeping input order. Streams
 * with an empty URL are dropped. Every entry gets the same timestamp delta, timezone delta and
 * initial bitrate. The three methods differ only in the VideoType they set.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.VideoType

object StreamDataMapper {
    fun mapHlsUrls(
        hlsUrls: List<Stream>,
        timestampDelta: Long,
        timeZoneDelta: Long,
        initialBitrate: Int
    ): List<SourceInfo> {
        // Empty URLs can arrive from the MainStream loop in LiveInfoStreamMapper, which keeps
        // empty entries.
        return hlsUrls.filter { it.url.isNotEmpty() }
            .map { SourceInfo(VideoType.HLS, it, timestampDelta, timeZoneDelta, initialBitrate) }
    }

    fun mapMpdUrls(
        mpdUrls: List<Stream>,
        timestampDelta: Long,
        timeZoneDelta: Long,
        initialBitrate: Int
    ): List<SourceInfo> {
        return mpdUrls.filter { it.url.isNotEmpty() }
            .map { SourceInfo(VideoType.MPD, it, timestampDelta, timeZoneDelta, initialBitrate) }
    }

    fun mapMpdpUrls(
        mpdpUrls: List<Stream>,
        timestampDelta: Long,
        timeZoneDelta: Long,
        initialBitrate: Int
    ): List<SourceInfo> {
        return mpdpUrls.filter { it.url.isNotEmpty() }
            .map { SourceInfo(VideoType.MPDP, it, timestampDelta, timeZoneDelta, initialBitrate) }
    }
}
