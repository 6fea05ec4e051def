/*
 * Describes one slide: title, subtitle, answer options, number and length limits with min and max
 * captions, slide type, text, buttons, and a background icon and image. The required and
 * randomizeEnabled flags default to false, and every other field is nullable.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkSlideType
import ru.valvonex.processor.Value

class VpkSlide : BaseValue() {

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var subtitle: String? = null

    @JvmField
    @Value
    var options: Array<VpkOptions>? = null

    @JvmField
    @Value
    var required: Boolean = false

    @JvmField
    @Value(jsonKey = "randomize_enabled")
    var randomizeEnabled: Boolean = false

    @JvmField
    @Value(jsonKey = "max_number")
    var maxNumber: Int? = null

    @JvmField
    @Value(jsonKey = "max_length")
    var maxLength: Int? = null

    @JvmField
    @Value(jsonKey = "max_text")
    var maxText: String? = null

    @JvmField
    @Value(jsonKey = "min_text")
    var minText: String? = null

    @JvmField
    @Value(jsonKey = "slide_type")
    var slideType: SuperVpkSlideType? = null

    @JvmField
    @Value(jsonKey = "text")
    var text: String? = null

    @JvmField
    @Value(jsonKey = "buttons")
    var buttons: Array<Control>? = null

    @JvmField
    @Value(jsonKey = "background_icon")
    var backgroundIcon: VpkIcon? = null

    /**
     * Holds a VpkImage object, not a URL string.
     */
    @JvmField
    @Value(jsonKey = "background_img")
    var backgroundUrl: VpkImage? = null

    /**
     * Gives the base copy its own options array via copyOf, so writing a slot in one array leaves
     * the other unchanged; the VpkOptions objects inside stay shared, and a null array stays null.
     */
    override fun copy(): Any {
        val result = super.copy() as VpkSlide
        result.options = this.options?.copyOf()
        return result
    }
}
