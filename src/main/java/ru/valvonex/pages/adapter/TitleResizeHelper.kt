/*
 * Holds a table of title size limits keyed by screen width in dp, from 744 down to 320. Each entry
 * pairs a width threshold with a maximum title width and a maximum title height.
 */
package ru.valvonex.pages.adapter

object TitleResizeHelper {

    enum class TitleMaxParams(
        val screenWidthDp: Int,
        val maxWidth: Int,
        val maxHeight: Int,
    ) {
        TABLET_LARGE(
            screenWidthDp = 744,
            maxWidth = 372,
            maxHeight = 168,
        ),
        TABLET_SMALL(
            screenWidthDp = 600,
            maxWidth = 300,
            maxHeight = 88,
        ),
        /**
         * Both mobile entries give maxWidth as -1, so between them only maxHeight and the screen
         * width differ.
         */
        MOBILE_LARGE(
            screenWidthDp = 392,
            maxWidth = -1,
            maxHeight = 104,
        ),
        MOBILE_SMALL(
            screenWidthDp = 320,
            maxWidth = -1,
            maxHeight = 88,
        ),
    }
}
