/*
 * Ties each certificate kind to its token string; the deprecated default getter returns null.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class CertificateType(override val token: String) : TokenizedEnum<CertificateType> {
    GROUP("group"),
    PERSONAL("personal");

    @Deprecated("")
    override val default: Enum<*>?
        get() = null
}
