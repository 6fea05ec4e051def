/*
 * Immutable record for one decoder; isVideo is nullable, though collectDecoderInfo always passes a
 * value.
 */
package ru.valvonex.codecs

public data class SimpleCodecInfo

public constructor(
    public val format: String,
    public val codecName: String,
    public val isHardware: Boolean,
    public val isVideo: Boolean?
)
