/*
 * Holds a single nullable status string mapped from the response.
 */
package ru.valvonex.models.yandex

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class YandexAssignResponse(
        @JvmField
        @Value
        var status: String? = null
) : BaseValue()
