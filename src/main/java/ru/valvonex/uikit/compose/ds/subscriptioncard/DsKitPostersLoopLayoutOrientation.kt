/*
 * Chooses whether content sits below (HORIZONTAL) or after (VERTICAL) the poster block.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

enum class DsKitPostersLoopLayoutOrientation {
    HORIZONTAL,
    VERTICAL,
}
