/*
 * Describes one subtitle track: flags for force and availability, its url, comment, localization
 * type, a restricted string and an id, each nullable.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowSubtitle: BaseValue() {
    @Value @JvmField var force: Boolean? = null
    @Value @JvmField var available: Boolean? = null
    @Value @JvmField var url: String? = null
    @Value @JvmField var comment: String? = null
    @Value @JvmField var subtitle_type: FlowLocalizationType? = null
    @Value @JvmField var restricted: String? = null
    @Value @JvmField var id: Int? = null
}
