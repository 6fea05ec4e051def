package ru.valvonex.models

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * categoryIds is a primitive IntArray, so its elements cannot be null. Both fields start null.
 */
class UnfinishedFilter : BaseValue() {
    /** Список фильтров - массив идентификаторов категорий  */
    @Value(jsonKey = "category_ids")
    @JvmField
    var categoryIds: kotlin.IntArray? = null

    /** если передан, отбираем контент с прогрессом >= position_from */
    @Value(jsonKey = "position_from")
    @JvmField
    var positionFrom: Int? = null
}
