/*
 * Carries one nullable integer read from the JSON key liveTimeDelta.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class Html5shaka(@SerializedName("liveTimeDelta") val liveTimeDelta: Int?)
