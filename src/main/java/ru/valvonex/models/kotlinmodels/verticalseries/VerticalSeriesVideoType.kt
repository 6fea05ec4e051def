package ru.valvonex.models.kotlinmodels.verticalseries

import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.mapping.value.TokenizedEnum

/**
 * Each constant fixes its token and number. Renaming a constant changes neither, but editing
 * either one changes how that value maps.
 */
enum class VerticalSeriesVideoType(val nameToken: String) : TokenizedEnum<VerticalSeriesVideoType>, ProtoEnum<VerticalSeriesVideoType> {
    UNDEFINED_VIDEO_TYPE("UNDEFINED_VIDEO_TYPE") {
        override fun getNumValue() = 0
    },
    VIDEO("VIDEO") {
        override fun getNumValue() = 1
    },
    TRAILER("TRAILER") {
        override fun getNumValue() = 2
    };

    override fun getToken(): String = nameToken

    abstract override fun getNumValue(): Int

    override fun getDefault(): Enum<*>? = null
}
