/*
 * Popular search entry that holds a title and the data_ds payload.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.DataDS
import ru.valvonex.processor.Value

class PopularSearchItem : BaseValue() {
    @Value
    @JvmField
    var title: String? = null

    /**
     * Mapped from the snake_case key data_ds.
     */
    @Value(jsonKey = "data_ds")
    @JvmField
    var dataDs: DataDS? = null
}
