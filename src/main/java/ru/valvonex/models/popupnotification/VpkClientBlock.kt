/*
 * Optional client text, title and extra text lines; the keys carry a client_ prefix that the
 * property names drop.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkClientBlock : BaseValue() {

    @Value(jsonKey = "client_text")
    var text: String? = null

    @Value(jsonKey = "client_title")
    var title: String? = null

    @Value(jsonKey = "client_extra_texts")
    var extraTexts: Array<String>? = null

}
