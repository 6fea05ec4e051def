/*
 * Lists picture types whose tokens equal their names. default returns null, so no fallback
 * constant is supplied.
 */
package ru.valvonex.models.beerka.response

import ru.valvonex.mapping.value.TokenizedEnum

enum class PictureDSType(override val token: String) : TokenizedEnum<PictureDSType> {
    UNDEFINED_PT("UNDEFINED_PT"),
    ICON("ICON"),
    PICTURE("PICTURE");


    @Deprecated("It isn't really deprecated, it's just for Enum")
    override val default: PictureDSType? get() = null
}
