/*
 * Carries the compilation id, content id and force flag for a watch-history delete request; each
 * stays null until it is set.
 */
package ru.valvonex.models.kotlinmodels.sheldon.unfinished.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class DeleteWatchHistoryRequest : BaseValue() {
    @JvmField
    @Value(jsonKey = "compilation_id")
    var compilationId: Int? = null
    @JvmField
    @Value(jsonKey = "content_id")
    var contentId: Int? = null
    @JvmField
    @Value
    var force: Boolean? = null
}
