package ru.valvonex.models

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * The include and exclude filters are separate objects, and either may be null.
 * showNewEpisodesCount stays false unless set.
 */
class UnfinishedRequestParams : BaseValue() {
    /** Параметры фильтрования для включения в ответ  */
    @Value(jsonKey = "filters_include")
    @JvmField
    var filtersInclude: UnfinishedFilter? = null

    /** Параметры фильтрования для исключения из ответа  */
    @Value(jsonKey = "filters_exclude")
    @JvmField
    var filtersExclude: UnfinishedFilter? = null

    /** Нужно ли отдавать информацию о количестве новых эпизодов сериала  */
    @Value(jsonKey = "show_new_episodes_count")
    @JvmField
    var showNewEpisodesCount = false
}
