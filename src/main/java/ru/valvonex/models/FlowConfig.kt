/*
 * Holds flow settings read from snake_case JSON keys: a segment for showing the flow on start and
 * two timeouts in seconds.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowConfig : BaseValue() {

    @Value(jsonKey = "segment_to_show_flow_on_start")
    var segmentToShowFlowOnStart: String? = null

    @Value(jsonKey = "timeout_for_one_element_sec")
    var timeoutForOneFlowItemSec: Int? = null

    @Value(jsonKey = "timeout_for_full_reload_sec")
    var timeoutForFullReloadSec: Int? = null
}
