package ru.valvonex.models.content

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Класс, описывающий изображение для ручного контента
 */
class ManualContentImage : BaseValue() {

    /**
     * Order value for this image within ManualContent, starting at 0.
     */
    @Value(jsonKey = "order")
    var order: Int = 0

    @Value(jsonKey = "url")
    var url: String? = null

}
