/*
 * Metadata for one file returned inside GetFileResponse; text fields are nullable, numbers default
 * to 0 and the category to UNDEFINED_CATEGORY.
 */
package ru.valvonex.models.kotlinmodels.louvre

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FileInfo : BaseValue() {

    @Value
    @JvmField
    var alias: String? = null

    @Value
    @JvmField
    var blurhash: String? = null

    /**
     * Held as an Int here, whereas FlowPreview keeps its dominant color as a String.
     */
    @Value(jsonKey = "dominant_color")
    @JvmField
    var dominantColor: Int = 0

    @Value
    @JvmField
    var height: Int = 0

    @Value
    @JvmField
    var id: Int = 0

    @Value(jsonKey = "lang_id")
    @JvmField
    var langId: Int = 0

    @Value
    @JvmField
    var url: String? = null

    @Value
    @JvmField
    var width: Int = 0

    /**
     * Non-null, so an unset category stays UNDEFINED_CATEGORY.
     */
    @Value
    @JvmField
    var category: FileCategory = FileCategory.UNDEFINED_CATEGORY
}
