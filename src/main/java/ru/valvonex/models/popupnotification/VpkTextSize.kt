/*
 * Three text sizes whose token is the lowercase key, such as "medium" for MEDIUM.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.TokenizedEnum

enum class VpkTextSize(val key: String) : TokenizedEnum<VpkTextSize> {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");

    override val token: String
        get() = key
}
