/*
 * Names two image kinds by their JSON tokens, with null as default.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperVpkImageType constructor(override val token: String) : TokenizedEnum<SuperVpkImageType> {
    /**
     * These tokens carry an _img suffix, so they differ from the lower-cased constant names.
     */
    CONTENT("content_img"),
    PROMO("promo_img");


    override val default: SuperVpkImageType? get() {
        return null
    }
}
