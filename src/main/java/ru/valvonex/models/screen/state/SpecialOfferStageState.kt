/*
 * Holds content for a ScreenState with two buttons, primary and other. Each button is described by
 * the same five values: caption, action, action params, UI type and UI id. Every property is
 * @Value-marked, nullable, starts null and is a @JvmField, so Java code reads and writes it as a
 * public field.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SpecialOfferStageState : ScreenState() {
    @Value
    @JvmField
    var uiId: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var imageUrl: String? = null

    @Value
    @JvmField
    var primaryButtonCaption: String? = null

    /**
     * The action and its params are separate nullable fields, so one can be set while the other
     * stays null, and readers must check each.
     */
    @Value
    @JvmField
    var primaryButtonAction: Action? = null

    @Value
    @JvmField
    var primaryButtonActionParams: ActionParams? = null

    @Value
    @JvmField
    var primaryButtonUiType: String? = null

    @Value
    @JvmField
    var primaryButtonUiId: String? = null

    @Value
    @JvmField
    var otherButtonCaption: String? = null

    @Value
    @JvmField
    var otherButtonAction: Action? = null

    @Value
    @JvmField
    var otherButtonActionParams: ActionParams? = null

    @Value
    @JvmField
    var otherButtonUiType: String? = null

    @Value
    @JvmField
    var otherButtonUiId: String? = null
}
