/*
 * Holds a design image id with its horizontal and vertical image URLs, each read from the JSON key
 * in @Value and null by default.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class OrientedImageUrls : BaseValue() {

    @Value(jsonKey = "design_img_id")
    var designImgId: String? = null

    @Value(jsonKey = "horizontal_img_url")
    var horizontalImgUrl: String? = null

    @Value(jsonKey = "vertical_img_url")
    var verticalImgUrl: String? = null
}
