/*
 * Holds one optional image URL under the image_url key.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkImages : BaseValue() {

    @Value(jsonKey = "image_url")
    var imageUrl: String? = null
}
