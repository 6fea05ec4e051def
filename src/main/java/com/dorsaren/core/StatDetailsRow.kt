/*
 * One traffic row identified by id, holding download and upload figures.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatDetailsRow(
    val id: String,
    val download: Traffic,
    val upload: Traffic,
)
