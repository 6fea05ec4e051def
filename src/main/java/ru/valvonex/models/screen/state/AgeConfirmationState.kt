/*
 * Carries the four texts of an age confirmation prompt, namely a title, a subtitle and two button
 * labels, all starting empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class AgeConfirmationState : ScreenState() {

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonText: String = ""

    @Value
    var otherButtonText: String = ""
}
