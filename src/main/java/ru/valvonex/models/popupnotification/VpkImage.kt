/*
 * Image with optional mod and url strings and a SuperVpkImageType under the background_img_type
 * key; all three are public Java fields.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.processor.Value

class VpkImage : BaseValue() {

    @JvmField
    @Value
    var mod: String? = null

    @JvmField
    @Value
    var url: String? = null

    @JvmField
    @Value(jsonKey = "background_img_type")
    var backgroundImgType: SuperVpkImageType? = null

}
