/*
 * Holds arrays of startup types and user ids, each null until set; the JSON keys match the field
 * names.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class StartupLoggingConfig : BaseValue() {

    @Value(jsonKey = "startupTypes")
    var startupTypes: Array<String>? = null

    @Value(jsonKey = "userIds")
    var userIds: Array<Long>? = null
}
