/*
 * Holds a shield's picture reference, its PictureDSType and a style string. All three are nullable
 * and mapped from picture_ds, picture_ds_type and style_ds.
 */
package ru.valvonex.models.beerka.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class DataDS : BaseValue() {
    @Value(jsonKey = "picture_ds")
    @JvmField
    var pictureDs: String? = null

    @Value(jsonKey = "picture_ds_type")
    @JvmField
    var pictureDsType: PictureDSType? = null

    @Value(jsonKey = "style_ds")
    @JvmField
    var styleDs: String? = null
}
