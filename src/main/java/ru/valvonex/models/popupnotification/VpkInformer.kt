/*
 * Informer title and subtitle, both optional strings under the informer_title and
 * informer_subtitle keys.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkInformer : BaseValue() {

    @Value(jsonKey = "informer_title")
    var informerTitle: String? = null

    @Value(jsonKey = "informer_subtitle")
    var informerSubtitle: String? = null

}
