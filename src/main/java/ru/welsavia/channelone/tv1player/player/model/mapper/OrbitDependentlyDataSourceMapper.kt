/*
 * Copies the ad injection schedule URL and the ad restrictions API URL from a
 * LiveStreamApiDataSource into an OrbitDependentlyDataSource, passed positionally in that order.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource

object OrbitDependentlyDataSourceMapper {

    @JvmStatic
    fun map(liveStreamApiDataSource: LiveStreamApiDataSource): OrbitDependentlyDataSource =
        OrbitDependentlyDataSource(
            liveStreamApiDataSource.adInjectionsScheduleUrl,
            liveStreamApiDataSource.adRestrictionsApiUrl
        )
}
