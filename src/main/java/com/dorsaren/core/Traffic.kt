/*
 * Traffic statistics record that Moshi reads and writes as JSON objects.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Traffic(
    val size: Long,
    val count: Long,
    val time: Long,
    val speed: Float
)
