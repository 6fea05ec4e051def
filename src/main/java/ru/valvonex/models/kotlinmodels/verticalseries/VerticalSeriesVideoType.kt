/*
 * Lists the vertical series video types, each with a string token equal to its name and a fixed
 * numeric value of 0, 1 or 2; no constant is marked as the default.
 */
package ru.valvonex.models.kotlinmodels.verticalseries

import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.mapping.value.TokenizedEnum

enum class VerticalSeriesVideoType(val nameToken: String) : TokenizedEnum<VerticalSeriesVideoType>, ProtoEnum<VerticalSeriesVideoType> {
    UNDEFINED_VIDEO_TYPE("UNDEFINED_VIDEO_TYPE") {
        override val numValue: Int get() = 0
    },
    VIDEO("VIDEO") {
        override val numValue: Int get() = 1
    },
    TRAILER("TRAILER") {
        override val numValue: Int get() = 2
    };

    override val token: String get() = nameToken

    abstract override val numValue: Int

    override val default: Enum<*>? get() = null
}
