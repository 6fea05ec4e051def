/*
 * Lists the supported video codecs, each using its lowercase codec name as its token.
 */
package ru.valvonex.models.files

import ru.valvonex.mapping.value.TokenizedEnum

enum class MediaFileCodec(val codecName: String) : TokenizedEnum<MediaFileCodec> {
    H264("h264"),
    H265("h265"),
    AV1("av1");

    override val token: String get() = codecName

    /**
     * Always returns null, so this enum declares no default codec.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("null"))
    override val default: MediaFileCodec? get() {
        return null
    }
}
