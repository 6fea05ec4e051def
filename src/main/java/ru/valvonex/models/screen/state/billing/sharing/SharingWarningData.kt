/*
 * Holds the content of a sharing warning: a title, subtitle and primary-button title that start as
 * empty strings, and primary and other buttons that each pair an optional Action with its optional
 * ActionParams.
 */
package ru.valvonex.models.screen.state.billing.sharing

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class SharingWarningData : BaseValue() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonTitle: String = ""

    @Value
    var primaryButtonSubtitle: String? = null

    @Value
    var primaryButtonAction: Action? = null

    @Value
    var primaryButtonActionParams: ActionParams? = null

    /**
     * The other button's title, action and params all start as null.
     */
    @Value
    var otherButtonTitle: String? = null

    @Value
    var otherButtonAction: Action? = null

    @Value
    var otherButtonActionParams: ActionParams? = null
}
