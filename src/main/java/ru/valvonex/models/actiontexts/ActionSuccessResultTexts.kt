/*
 * Holds a title and a button caption, each normalized by the same parseHtmlText-or-raw setter.
 * isEmpty is true only when both are empty, so ActionTexts hides the block.
 */
package ru.valvonex.models.actiontexts

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.StringUtils

class ActionSuccessResultTexts : BaseValue() {
    @Value(jsonKey = "title")
    var title: String = ""
        set(value) {
            field = StringUtils.parseHtmlText(value)?.toString() ?: value
        }

    @Value(jsonKey = "button_caption")
    var buttonCaption: String = ""
        set(value) {
            field = StringUtils.parseHtmlText(value)?.toString() ?: value
        }

    override fun isEmpty(): Boolean {
        return title.isEmpty() && buttonCaption.isEmpty()
    }
}
