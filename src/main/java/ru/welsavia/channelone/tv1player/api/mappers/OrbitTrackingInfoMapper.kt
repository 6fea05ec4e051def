package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

/**
 * The tracking data an orbit carries: its TNS heartbeat URL.
 */
object OrbitTrackingInfoMapper {

    @JvmStatic
    fun map(orbit: Orbit): OrbitTrackingData = OrbitTrackingData(orbit.tnsHeartbeatUrl)
}
