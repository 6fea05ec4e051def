/*
 * Lists the payload kinds that PromoInfo.getObjectInfo switches on, each with a lowercase token;
 * default is null.
 */
package ru.valvonex.models.promo

import ru.valvonex.mapping.value.TokenizedEnum

enum class PromoType(
    override val token: String,
) : TokenizedEnum<PromoType> {
    CONTENT("content"),
    COMPILATION("compilation"),
    COLLECTION("collection"),
    SEASON("season"),
    SPORT_BROADCAST("sport_broadcast"),
    CLIENT_ACTION("client_action");


    override val default: PromoType? get() = null
}
