/*
 * Bottom block of a popup: an optional background image and an optional array of sized VpkText
 * lines.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.processor.Value

class VpkBottomBlock : BaseValue() {
    @Value(jsonKey = "background_url")
    var backgroundUrl: SimpleImageUrl? = null

    @Value(jsonKey = "texts")
    var texts: Array<VpkText>? = null

    companion object
}
