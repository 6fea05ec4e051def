package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class FavouriteType(private val token: String) : TokenizedEnum<FavouriteType> {
    QUEUE("queue"),
    ONGOING("ongoing"),
    SUBSCRIBE("subscribe");

    /**
     * There is no fallback constant, so getDefault returns null.
     */
    @Deprecated("No default value")
    override fun getDefault(): FavouriteType? = null

    override fun getToken(): String = token
}
