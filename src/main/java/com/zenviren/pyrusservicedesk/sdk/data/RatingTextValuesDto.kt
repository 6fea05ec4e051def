/*
 * Holds one rating option's number and display text, both optional in JSON.
 */
package com.zenviren.pyrusservicedesk.sdk.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingTextValuesDto(
    @Json(name = "rating") val rating: Int?,
    @Json(name = "text") val text: String?,
)
