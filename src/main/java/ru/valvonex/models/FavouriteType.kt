/*
 * Enumerates three favourite list kinds, queue, ongoing and subscribe, each mapped to a lowercase
 * token, with no default value.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class FavouriteType(override val token: String) : TokenizedEnum<FavouriteType> {
    QUEUE("queue"),
    ONGOING("ongoing"),
    SUBSCRIBE("subscribe");

    @Deprecated("No default value")
    override val default: FavouriteType? get() = null

}
