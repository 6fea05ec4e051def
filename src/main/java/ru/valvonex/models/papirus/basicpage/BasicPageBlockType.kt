/*
 * Lists the block kinds together with the wire tokens that BasicPageBlock.read compares without
 * regard to case. The deprecated default property always returns null.
 */
package ru.valvonex.models.papirus.basicpage

import ru.valvonex.mapping.value.TokenizedEnum

enum class BasicPageBlockType(override val token: String) : TokenizedEnum<BasicPageBlockType> {
    PROMO("promo"),
    SAUSAGE("sausage"),
    AUDIO_UNFINISHED("unfinished_audio"),
    AUDIO_COLLECTION("collection_audio"),
    HYDRA("hydra_block"),
    HYDRA_LOGIC_CONTENT("hydra_logic_contents"),
    ;

    @Deprecated("")
    override val default: Enum<*>?
        get() = null

    companion object
}
