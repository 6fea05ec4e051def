/*
 * Pairs a totals summary with a list of detail rows; Moshi generates the JSON adapter.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.MessageParams

@JsonClass(generateAdapter = true)
data class StatDetails(
    val totals: StatTotalResult,
    val details: List<StatDetailsRow>,
) : MessageParams
