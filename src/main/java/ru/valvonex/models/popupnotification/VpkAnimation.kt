/*
 * Animation media with two optional URL strings; videoUrl carries the key animation_url and
 * imageUrl the key animation_img_url.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkAnimation : BaseValue() {

    @Value(jsonKey = "animation_url")
    var videoUrl: String? = null

    @Value(jsonKey = "animation_img_url")
    var imageUrl: String? = null
}
