/*
 * Pairs a DRM on/off flag with the DRM system name.
 */
package ru.welsavia.channelone.tv1player.player

data class DrmState(
    val isDrm: Boolean,
    val drmSystemName: String
)
