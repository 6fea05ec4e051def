/*
 * Trailer block state: the base block fields plus a nullable image URL and a uniqueId integer,
 * both JVM fields.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerBlockState : PapirusBlockState() {
    @Value
    @JvmField
    var imageUrl: String? = null

    @Value
    @JvmField
    var uniqueId: Int = 0
}
