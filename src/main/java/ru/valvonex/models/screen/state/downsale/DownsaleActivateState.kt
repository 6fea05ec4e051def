/*
 * Carries the text, icons and two button definitions for the downsale activation step. Every field
 * is nullable and starts null, and @JvmField exposes each one as a plain public field with no
 * getter or setter. DownsaleState holds an instance of this class in activateState.
 */
package ru.valvonex.models.screen.state.downsale

import kotlin.jvm.JvmField
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class DownsaleActivateState : ScreenState() {
    @Value @JvmField
    var uiId: String? = null

    @Value @JvmField
    var iconName: String? = null

    @Value @JvmField
    var icons: Array<IconWidget>? = null

    @Value @JvmField
    var title: String? = null

    @Value @JvmField
    var downsaleDescription: String? = null

    /* кнопки */
    @Value @JvmField
    var primaryButtonCaption: String? = null

    @Value @JvmField
    var primaryButtonUiId: String? = null

    @Value @JvmField
    var primaryButtonAction: Action? = null

    @Value @JvmField
    var primaryButtonActionParams: ActionParams? = null

    @Value @JvmField
    var primaryButtonUiType: String? = null

    @Value @JvmField
    var otherButtonCaption: String? = null

    @Value @JvmField
    var otherButtonUiId: String? = null

    @Value @JvmField
    var otherButtonAction: Action? = null

    @Value @JvmField
    var otherButtonActionParams: ActionParams? = null

    @Value @JvmField
    var otherButtonUiType: String? = null

    @Value @JvmField
    var subscriptionDescription: String? = null
}
