/*
 * Holds one server setting, a per-item timeout in seconds, which stays null until it is set.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AudioConfig : BaseValue() {

    @Value(jsonKey = "timeout_for_one_element_sec")
    var timeoutForOneItemSec: Int? = null

}
