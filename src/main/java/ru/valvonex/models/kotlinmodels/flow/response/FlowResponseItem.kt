/*
 * Holds one flow response item: annotated content, flow, video, mark and homer values, plus two
 * fields without @Value.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.processor.Value

class FlowResponseItem : BaseValue() {
    @Value @JvmField var content_meta: FlowContentMeta? = null
    @Value @JvmField var content_info: FlowContentInfo? = null
    @Value @JvmField var flow_data: FlowData? = null
    @Value @JvmField var video: FlowVideo? = null
    @Value @JvmField var mark_id: Int? = null
    @Value @JvmField var homer: GetButtonsV1Response? = null

    @JvmField var watchIdDateTime: String? = null

    @JvmField var isInFavorites: Boolean = false

    /**
     * True only if homer's first block has a first button with a non-null action; null or empty
     * links give false via getOrNull.
     */
    fun hasHomer(): Boolean {
        return homer?.blocks?.getOrNull(0)?.buttons?.getOrNull(0)?.action != null
    }
}
