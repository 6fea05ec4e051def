/*
 * Builds an OrbitInfo from an API Orbit, wrapping each of the three lists in a new ArrayList so
 * the result holds its own list instances, and passes epgId through.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

object OrbitInfoMapper {

    fun map(orbit: Orbit): OrbitInfo =
        OrbitInfo(
            timezones = ArrayList(orbit.timezones),
            regionIsoCode = ArrayList(orbit.regionIsoCode),
            geoNameIds = ArrayList(orbit.geoNameIds),
            epgId = orbit.epgId
        )
}
