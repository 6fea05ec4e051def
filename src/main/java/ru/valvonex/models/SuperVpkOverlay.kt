/*
 * Wraps an offer's data with how it is shown: its communication type, finish type, places, slide
 * timing, scenario and rule ids and whether it can be closed. Two helpers inspect the data's
 * buttons for the caller.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.PopupNotificationPlace
import ru.valvonex.processor.Value

class SuperVpkOverlay : BaseValue() {
    @JvmField
    @Value(jsonKey = "data")
    var data: SuperVpkData? = null

    @JvmField
    @Value(jsonKey = "communication_type")
    var communicationType: SuperVpkCommunicationType? = null

    /**
     * Defaults to 0 until a value is set.
     */
    @JvmField
    @Value(jsonKey = "next_slide_time")
    var nextSlideTime: Int = 0

    /** How the offer's result screen is drawn (info or background image). */
    @JvmField
    @Value(jsonKey = "finish_type")
    var finishType: SvpkFinishType? = null

    @JvmField
    @Value(jsonKey = "groot_identifier")
    var grootIdentifier: String? = null

    @JvmField
    @Value(jsonKey = "places")
    var places: Array<PopupNotificationPlace>? = null

    /**
     * Both this and ruleId start at -1 until a value is set.
     */
    @Value(jsonKey = "scenario_id")
    @JvmField
    var scenarioId: Int = -1

    @Value(jsonKey = "rule_id")
    @JvmField
    var ruleId: Int = -1

    @Value(jsonKey = "can_be_closed")
    @JvmField
    var canBeClosed: Boolean = true

    @JvmField
    var fromBackground: Boolean = false

    /** The purchase and certificate details of a result offer, for its analytics. */
    @Value(jsonKey = "groot_details")
    @JvmField
    var grootDetails: SvpkGrootDetails? = null

    /**
     * Returns false when data is null, its buttons array is null, or that array is empty.
     */
    fun hasButtons(): Boolean {
        val buttons = data?.buttons
        return buttons != null && buttons.isNotEmpty()
    }

    /**
     * True only when the buttons array holds exactly one entry.
     */
    fun hasOnlyOneButton(): Boolean = hasButtons() && data?.buttons?.size == 1
}
