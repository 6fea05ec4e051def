/*
 * Wraps a single BalancerData value, with data-class equality and copy.
 */
package ru.welsavia.channelone.tv1player.player.model

data class VodStreamInfo(
    val data: BalancerData
)
