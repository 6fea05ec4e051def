/*
 * Response holding the fetched FileInfo entries, or null when no array was set.
 */
package ru.valvonex.models.kotlinmodels.louvre

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetFileResponse : BaseValue() {
    @Value
    @JvmField
    var file: Array<FileInfo>? = null
}
