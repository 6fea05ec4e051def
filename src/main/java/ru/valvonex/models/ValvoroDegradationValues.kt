package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Weak-device values are five seconds longer than the regular ones: 15 instead of 10 for both init
 * and buffer.
 */
class ValvoroDegradationValues : BaseValue {

    /** secs, valvoro init */
    @Value(jsonKey = "valvoro_init_sec")
    var valvoroInitSec = 10

    /** secs, for weak devices */
    @Value(jsonKey = "valvoro_init_weak_sec")
    var valvoroInitWeakSec = 15

    /** secs, valvoro buffer */
    @Value(jsonKey = "valvoro_buf_sec")
    var valvoroBufSec = 10

    /** secs, for weak devices */
    @Value(jsonKey = "valvoro_buf_weak_sec")
    var valvoroBufWeakSec = 15

    constructor()
}
