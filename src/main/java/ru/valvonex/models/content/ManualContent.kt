/*
 * Holds one manual content item: its id, its type string and the images read under the images key.
 */
package ru.valvonex.models.content

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Класс, содержащий ручной контент
 */
class ManualContent : BaseValue() {

    @Value(jsonKey = "id")
    var id = 0

    @Value(jsonKey = "images")
    var images: Array<ManualContentImage>? = null

    @Value(jsonKey = "type")
    var type: String? = null
}
