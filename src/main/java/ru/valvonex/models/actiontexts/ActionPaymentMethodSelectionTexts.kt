/*
 * Holds three text lines for payment method selection. Each setter stores the string form of
 * StringUtils.parseHtmlText's result, or the raw input when that result is null. isEmpty is true
 * only when all three are empty, and ActionTexts then reads the whole block as null.
 */
package ru.valvonex.models.actiontexts

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.StringUtils

class ActionPaymentMethodSelectionTexts : BaseValue() {
    @Value(jsonKey = "title")
    var title: String = ""
        set(value) {
            field = StringUtils.parseHtmlText(value)?.toString() ?: value
        }

    @Value(jsonKey = "subtitle1")
    var subtitle1: String = ""
        set(value) {
            field = StringUtils.parseHtmlText(value)?.toString() ?: value
        }

    @Value(jsonKey = "subtitle2")
    var subtitle2: String = ""
        set(value) {
            field = StringUtils.parseHtmlText(value)?.toString() ?: value
        }

    override fun isEmpty(): Boolean {
        return title.isEmpty() && subtitle1.isEmpty() && subtitle2.isEmpty()
    }
}
