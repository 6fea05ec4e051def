package ru.welsavia.channelone.tv1player.api

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

/**
 * Receives what OrbitInfoProvider selected: the orbit shown to the viewer, then the stream API
 * sources and tracking data to load the stream with.
 */
interface StreamDataCallback {

    fun sendSelectedOrbit(orbitInfo: OrbitInfo)

    fun collectStreamData(liveStreamApiDataSource: LiveStreamApiDataSource, orbitTrackingData: OrbitTrackingData)
}
