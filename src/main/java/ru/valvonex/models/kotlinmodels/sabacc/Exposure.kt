/*
 * Holds one exposure record in which every field is a nullable String, including groupId, which
 * AbTest stores as an Int. Each field names its snake_case jsonKey explicitly.
 */
package ru.valvonex.models.kotlinmodels.sabacc

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Exposure : BaseValue() {
    @Value(jsonKey = "app_version")
    @JvmField
    var appVersion: String? = null

    @Value(jsonKey = "group_code")
    @JvmField
    var groupCode: String? = null

    @Value(jsonKey = "group_id")
    @JvmField
    var groupId: String? = null

    @Value(jsonKey = "test_code")
    @JvmField
    var testCode: String? = null

    @Value(jsonKey = "uid")
    @JvmField
    var uid: String? = null
}
