/*
 * Holds a socdem API URL, an optional token and parameters by key.
 */
package ru.welsavia.channelone.tv1player.api.model

data class Socdem(
    val apiUrl: String?,
    val token: String?,
    val socdemParamsMap: Map<String, String>,
)
