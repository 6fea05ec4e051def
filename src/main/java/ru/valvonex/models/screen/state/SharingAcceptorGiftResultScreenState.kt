/*
 * Holds an image URL, a title, a subtitle and a button title, each nullable, marked @Value and
 * null until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingAcceptorGiftResultScreenState : ScreenState() {

    @Value
    var imageUrl: String? = null
    @Value
    var primaryButtonTitle: String? = null
    @Value
    var subtitle: String? = null
    @Value
    var title: String? = null
}
