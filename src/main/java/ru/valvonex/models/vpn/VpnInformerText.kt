/*
 * Holds one informer's title, subtitle and type, each read from the JSON key given in its Value
 * annotation.
 */
package ru.valvonex.models.vpn

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpnInformerText : BaseValue() {

    // Informer or block text
    @Value(jsonKey = "title")
    var title: String? = null

    @Value(jsonKey = "subtitle")
    var subtitle: String? = null

    /**
     * The type is read from the key name, not type.
     */
    @Value(jsonKey = "name")
    var type: VpnInformerType? = null
}
