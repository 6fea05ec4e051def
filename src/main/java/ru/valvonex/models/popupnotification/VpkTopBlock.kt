/*
 * Top block of a popup, with an optional background image keyed "background_url" and an optional
 * text string.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.processor.Value

class VpkTopBlock : BaseValue() {

    @Value(jsonKey = "background_url")
    var backgroundUrl: SimpleImageUrl? = null

    @Value(jsonKey = "text")
    var text: String? = null

    companion object
}
