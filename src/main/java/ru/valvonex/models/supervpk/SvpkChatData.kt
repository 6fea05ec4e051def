/*
 * Chat header plus the image, title and subtitle of a picture plate; each field is nullable and
 * tied to its own snake_case JSON key.
 */
package ru.valvonex.models.supervpk

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SvpkChatData(
    @Value(jsonKey = "chat_header")
    var chatHeader: String? = null,

    @Value(jsonKey = "picture_plate_img")
    var picturePlateImg: String? = null,

    @Value(jsonKey = "picture_plate_title")
    var picturePlateTitle: String? = null,

    @Value(jsonKey = "picture_plate_subtitle")
    var picturePlateSubtitle: String? = null
) : BaseValue()
