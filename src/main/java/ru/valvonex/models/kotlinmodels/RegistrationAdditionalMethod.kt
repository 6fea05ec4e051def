/*
 * Holds a name and a next_button string, both plain Kotlin properties without @JvmField.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationAdditionalMethod : BaseValue(){

    @Value
    var name: String? = null

    @Value
    var next_button: String? = null
}
