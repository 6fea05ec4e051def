/*
 * Describes an unsubscribe-gift activation screen as plain mutable fields: a background image,
 * optional icons, a title and UI id, then two buttons that each have a UI type, caption, action,
 * action params and UI id. It also holds two description texts and the offered subscription's id
 * and renewal period.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribegift

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeGiftActivateState : ScreenState() {
    @Value
    @JvmField
    var backgroundImageUrl: String? = null

    /**
     * Can be null or empty, so code that draws the icons has to handle both cases.
     */
    @Value
    @JvmField
    var icons: Array<IconWidget>? = null

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var uiId: String? = null

    @Value
    @JvmField
    var primaryButtonUiType: String? = null

    @Value
    @JvmField
    var primaryButtonCaption: String? = null

    @Value
    @JvmField
    var primaryButtonAction: Action? = null

    @Value
    @JvmField
    var primaryButtonActionParams: ActionParams? = null

    @Value
    @JvmField
    var primaryButtonUiId: String? = null

    @Value
    @JvmField
    var otherButtonUiType: String? = null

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
    var otherButtonUiId: String? = null

    @Value
    @JvmField
    var upsaleDescription: String? = null

    @Value
    @JvmField
    var subscriptionDescription: String? = null

    /**
     * Unlike the nullable fields, this Int uses -1 to mean unset, so readers must check for -1
     * rather than null.
     */
    @Value
    @JvmField
    var upsaleSubscriptionId: Int = -1

    /**
     * Also starts at -1 until assigned, matching upsaleSubscriptionId.
     */
    @Value
    @JvmField
    var upsaleSubscriptionRenewPeriod: Int = -1
}
