/*
 * Holds a control button's text, title, icon, caption, action with its parameters, an identifier
 * and bullets. All are nullable annotated values that start as null.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.processor.Value

class ControlButton : BaseValue() {
    @Value
    var text: String? = null

    @Value
    var title: String? = null

    @Value
    var icon: String? = null

    @Value
    var action: Action? = null

    @Value
    var action_params: ActionParams? = null

    @Value
    var caption: String? = null

    @Value
    var groot_identifier: String? = null

    @Value
    var bullets: Array<VpkBullet>? = null
}
