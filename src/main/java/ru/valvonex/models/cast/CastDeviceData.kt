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

    /** The DIAL device description's location URL, which a connect is made to. */
    @Value
    var dialLocation: String? = null

    @Value
    var dialServiceUrl: String? = null

    @Value
    var dialAppUrl: String? = null

    @Value
    var icon: String? = null

    @Value
    var modelName: String? = null

    /** The maker's name from the DIAL device description; devices without it are not listed. */
    @Value
    var brand: String? = null

    @JvmField
    var service: Service? = null
}
