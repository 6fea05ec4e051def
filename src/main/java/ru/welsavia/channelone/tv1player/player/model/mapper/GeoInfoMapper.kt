/*
 * Copies the geo and country fields of a LiveStreamInfo into a new GeoInfo, turning a null in
 * either field into an empty string.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo

object GeoInfoMapper {

    @JvmStatic
    fun mapToGeInfo(liveStreamInfo: LiveStreamInfo): GeoInfo {
        val geo = liveStreamInfo.geo ?: ""
        val country = liveStreamInfo.country ?: ""

        return GeoInfo(geo, country)
    }
}
