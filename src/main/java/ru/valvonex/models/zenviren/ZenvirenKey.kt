package ru.valvonex.models.zenviren

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ZenvirenKey : BaseValue() {
    @Value(jsonKey = "key")
    var key: String? = null

    @Value(jsonKey = "uid")
    var uid: String? = null

    /**
     * This companion is empty here, but it lets extension functions be called as ZenvirenKey members.
     */
    companion object
}
