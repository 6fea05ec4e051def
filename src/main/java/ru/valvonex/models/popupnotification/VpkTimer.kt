/*
 * Timer data for a popup: display text, a type string, and a Long timestamp that reads 0 until
 * set.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkTimer : BaseValue() {
    @Value(jsonKey = "timer_text")
    var timerText: String? = null

    @Value(jsonKey = "timer_timestamp")
    var timerTimestamp: Long = 0

    @Value(jsonKey = "timer_type")
    var timerType: String? = null

}
