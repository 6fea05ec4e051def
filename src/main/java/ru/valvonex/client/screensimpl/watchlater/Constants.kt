/*
 * Holds ITEMS_FILTER, a static array of three names: header, spacer, go_up_button.
 */
package ru.valvonex.client.screensimpl.watchlater

internal object Constants {
    @JvmField
    val ITEMS_FILTER = arrayOf(
            "header",
            "spacer",
            "go_up_button"
    )
}
