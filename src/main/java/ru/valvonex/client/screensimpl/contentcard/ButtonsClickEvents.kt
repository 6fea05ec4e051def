/*
 * Groups the four click callbacks for a content card's buttons.
 */
package ru.valvonex.client.screensimpl.contentcard

data class ButtonsClickEvents(
    val onFirstButtonClickEvent: () -> Unit,
    val onSecondButtonClickEvent: () -> Unit,
    val onWatchLaterClickEvent: () -> Unit,
    val onNotificationClickEvent: () -> Unit
)
