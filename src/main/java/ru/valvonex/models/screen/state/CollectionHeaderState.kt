/*
 * Holds a collection header's title, image and about text, with flags for branding and for whether
 * the about text is shown.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class CollectionHeaderState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var image: String? = null

    @Value
    var about: String? = null

    @Value
    var hasBranding = false

    @Value
    var isAboutVisible = false
}
