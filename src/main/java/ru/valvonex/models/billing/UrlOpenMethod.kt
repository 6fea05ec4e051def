/*
 * Lists the ways a URL may be opened, each paired with the string token that names it.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class UrlOpenMethod(override val token: String) :
    TokenizedEnum<UrlOpenMethod> {

    WEB_VIEW("web_view"),
    CUSTOM_TAB("custom_tab"),
    BROWSER("browser"),
    OPEN_MARKET("open_market");


    companion object {

        /**
         * Matches tokens without regard to case, so "Browser" gives BROWSER; null or unknown input
         * falls back to CUSTOM_TAB.
         */
        @JvmStatic
        fun fromString(string: String?): UrlOpenMethod {
            return entries
                    .firstOrNull { it.token.equals(string, ignoreCase = true) }
                    ?: CUSTOM_TAB
        }
    }
}
