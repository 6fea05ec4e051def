/*
 * Pairs an optional ad injection schedule URL with a required ad restrictions API URL.
 */
package ru.welsavia.channelone.tv1player.player.model

data class OrbitDependentlyDataSource(
    val adInjectionsScheduleUrl: String?,
    val adRestrictionsApiUrl: String
)
