/*
 * Holds a sticker's picture URL, UI title, text and ids; url takes its value from the picture key,
 * not from a key named url.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkSticker : BaseValue() {

    @JvmField
    @Value(jsonKey = "picture")
    var url: String? = null

    @JvmField
    @Value(jsonKey = "ui_title")
    var uiTitle: String? = null

    @JvmField
    @Value(jsonKey = "text")
    var text: String? = null

    @JvmField
    @Value(jsonKey = "ids")
    var ids: Array<ContentUserPreference?>? = null
}
