/*
 * Maps KeyboardPaddingState between JSON, a Parcel and copies through the same ObjectMap
 * operations, each reduced to its single Int field paddingBottom.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.KeyboardPaddingState

class KeyboardPaddingStateObjectMap : ObjectMap<KeyboardPaddingState> {

    override fun getFieldsParameter(): String? {
        // null means there is no field list, which the String? return type allows callers to
        // receive.
        return null
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun createArray(arraySize: Int): Array<out Any?> {
        return arrayOfNulls<KeyboardPaddingState>(arraySize)
    }

    override fun create(): KeyboardPaddingState {
        return KeyboardPaddingState()
    }

    // Returns false when the field name is not one of this model's fields
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val `object` = obj as KeyboardPaddingState
        when (fieldName) {
            "paddingBottom" -> {
                `object`.paddingBottom = JacksonJsoner.tryParseInteger(parser)
            }
            else -> {
                return false
            }
        }

        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as KeyboardPaddingState
        // One Int is the entire parcel form, so the read below takes exactly one readInt.
        parcel.writeInt(`object`.paddingBottom)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val `object` = obj as KeyboardPaddingState
        `object`.paddingBottom = parcel.readInt()
    }

    override fun clone(obj: Any): KeyboardPaddingState {
        val `object` = obj as KeyboardPaddingState
        val cl = KeyboardPaddingState()
        cl.paddingBottom = `object`.paddingBottom
        return cl
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as KeyboardPaddingState
        // The 31-based chain with one field: paddingBottom 24 gives 31 + 24 = 55, so equal
        // paddings always hash alike and different paddings never collide.
        return 31 + `object`.paddingBottom
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val `object` = value as KeyboardPaddingState
        val other = obj as KeyboardPaddingState
        return `object`.paddingBottom == other.paddingBottom
    }

}
