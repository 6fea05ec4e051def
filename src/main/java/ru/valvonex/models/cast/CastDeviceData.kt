package ru.valvonex.models.cast

import com.samsung.multiscreen.Service
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CastDeviceData : BaseValue() {

    @Value
    var deviceId: String? = null

    @Value
    var deviceName: String? = null

    @Value
    var isDial: Boolean = false

    @Value
    var isStub: Boolean = false

    @Value
    var dialIp: String? = null

    @Value
    var dialServiceUrl: String? = null

    @Value
    var dialAppUrl: String? = null

    @Value
    var icon: String? = null

    @Value
    var modelName: String? = null

    @JvmField
    var service: Service? = null
}
