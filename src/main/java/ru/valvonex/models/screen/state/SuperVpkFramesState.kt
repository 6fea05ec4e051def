/*
 * Holds texts and image URLs: title, bold subtitle, button, logo, title and background URLs are
 * empty by default, while bullets and the plain subtitle are nullable.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.processor.Value

@Immutable
class SuperVpkFramesState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitleBold: String = ""

    @Value
    var button: String = ""

    @Value
    var bullets: Array<VpkBullet>? = null

    @Value
    var subtitle: String? = null

    @Value
    var logoUrl: String = ""

    @Value
    var titleUrl: String = ""

    @Value
    var backgroundUrl: String = ""
}
