package ru.valvonex.models.vpn

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Class for such informers as Vpn block informer and country change informer
 */
class VpnInformersText : BaseValue() {

    /**
     * Read from the "informers" key; the array and each element may be null.
     */
    @Value(jsonKey = "informers")
    var texts: Array<VpnInformerText?>? = null
}
