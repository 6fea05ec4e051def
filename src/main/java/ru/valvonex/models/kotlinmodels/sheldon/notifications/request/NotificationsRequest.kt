/*
 * Names the compilation or content that a notification request targets, along with a list type.
 */
package ru.valvonex.models.kotlinmodels.sheldon.notifications.request

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.processor.Value

class NotificationsRequest : BaseValue() {
    @Value(jsonKey = "compilation_id")
    @JvmField
    var compilationId: Int? = null

    @Value(jsonKey = "content_id")
    @JvmField
    var contentId: Int? = null

    /**
     * Defaults to UNKNOWN_NT rather than null, so type is set even when the caller chooses none.
     */
    @Value
    @JvmField
    var type: SystemListType = SystemListType.UNKNOWN_NT
}
