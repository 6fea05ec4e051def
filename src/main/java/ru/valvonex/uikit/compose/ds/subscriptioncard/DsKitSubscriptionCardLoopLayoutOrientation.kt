/*
 * Enumerates the two orientations, horizontal and vertical, for a subscription card loop layout.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

enum class DsKitSubscriptionCardLoopLayoutOrientation {
    HORIZONTAL, VERTICAL
}
