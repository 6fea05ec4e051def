/*
 * Captures the API key from the configuration once, at construction, in a Moshi-serializable
 * object that the bridge returns to the page.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportConfiguration

internal class JsConfigProvider(
    teleportConfiguration: TeleportConfiguration,
    val moshi: Moshi
) {

    val configs = NativeConfigs(
        apiKey = teleportConfiguration.apiKey
    )

    @JsonClass(generateAdapter = true)
    data class NativeConfigs(
        val apiKey: String
    )
}
