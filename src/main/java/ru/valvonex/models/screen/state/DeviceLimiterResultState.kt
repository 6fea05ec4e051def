/*
 * Title, subtitle and button text for a result view, each starting as an empty string rather than
 * null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class DeviceLimiterResultState : ScreenState() {
    @Value var title: String = ""
    @Value var subtitle: String = ""
    @Value var buttonText: String = ""
}
