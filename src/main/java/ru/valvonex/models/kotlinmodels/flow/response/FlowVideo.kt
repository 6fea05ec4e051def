package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowVideo : BaseValue() {
    /** The video's id; null when the answer has none (a trailer may have none). */
    @Value @JvmField var id: Int? = null
    @Value @JvmField var watchid: String? = null
    /**
     * Both a null and an empty array mean no localizations, so callers must handle both.
     */
    @Value @JvmField var localizations: Array<FlowLocalization>? = null
    @Value @JvmField var watermark: FlowWatermark? = null
    /** Preview images of the video; the first one is its default preview. */
    @Value @JvmField var preview: Array<FlowPreview>? = null
    /** Audit pixels of the video (JSON key pixelaudit), sent while it plays. */
    @Value @JvmField var pixelaudit: Array<ProtoPixelAudit>? = null

}
