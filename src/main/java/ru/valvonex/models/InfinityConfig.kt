/*
 * Holds two timeouts in seconds, one per element and one for a full reload, read from snake_case
 * JSON keys.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityConfig : BaseValue() {

    @Value(jsonKey = "timeout_for_one_element_sec")
    var timeoutForOneFlowItemSec: Int? = null

    @Value(jsonKey = "timeout_for_full_reload_sec")
    var timeoutForFullReloadSec: Int? = null
}
