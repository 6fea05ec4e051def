package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperVpkBadgeType(private val token: String) : TokenizedEnum<SuperVpkBadgeType> {
    BACK("back"),
    CLIENT("client");

    override fun getToken(): String = token

    /**
     * getDefault returns null, so there is no fallback constant.
     */
    override fun getDefault(): SuperVpkBadgeType? = null
}
