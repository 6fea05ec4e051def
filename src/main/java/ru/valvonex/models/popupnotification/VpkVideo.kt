/*
 * Video source with a general url, separate horizontal and vertical video URLs and a first frame
 * string, all optional.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkVideo : BaseValue() {

    @Value
    var url: String? = null

    @Value(jsonKey = "horizontal_video_url")
    var horizontalVideoUrl: String? = null

    @Value(jsonKey = "vertical_video_url")
    var verticalVideoUrl: String? = null

    @Value(jsonKey = "first_frame")
    var firstFrame: String? = null
}
