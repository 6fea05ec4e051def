/*
 * Describes one input field: its type, style, name, placeholder, undeletable text, text-area size
 * and style, and a validation setting. Every property is a nullable string except required.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkField : BaseValue() {

    @Value(jsonKey = "input_type")
    var inputType: String? = null

    @Value(jsonKey = "input_style")
    var inputStyle: String? = null

    @Value
    var name: String? = null

    @Value(jsonKey = "undeletable_text")
    var undeletableText: String? = null

    @Value
    var placeholder: String? = null

    @Value(jsonKey = "text_area_size")
    var textAreaSize: String? = null

    @Value(jsonKey = "text_area_style")
    var textAreaStyle: String? = null

    @Value(jsonKey = "validation_required")
    var validationRequired: String? = null

    /**
     * This is non-null and defaults to false rather than null.
     */
    @Value
    var required: Boolean = false

}
