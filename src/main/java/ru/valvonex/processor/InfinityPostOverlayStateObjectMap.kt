/*
 * Maps InfinityPostOverlayState, whose only mapped field is the int itemId, to and from the
 * framework's forms: create and createArray build empty instances, clone copies, equals and
 * hashCode compare and hash, the Parcel pair stores the value in binary, and the JSON read fills
 * it from the itemId key. Every operation casts its Any or BaseValue argument to
 * InfinityPostOverlayState first. A new field has to be added to read, write, clone, equals,
 * hashCode and the JSON switch together, or the binary and JSON forms drift apart.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.infinity.InfinityPostOverlayState

class InfinityPostOverlayStateObjectMap : ObjectMap<InfinityPostOverlayState> {
    override fun create(): InfinityPostOverlayState {
        return InfinityPostOverlayState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityPostOverlayState>(size)
    }

    /**
     * Both arguments are cast unchecked, so a null or differently typed other throws
     * ClassCastException; equality rests on itemId alone.
     */
    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as InfinityPostOverlayState
        val o = other as InfinityPostOverlayState
        if (self.itemId != o.itemId) return false

        return true
    }

    override fun clone(value: Any): InfinityPostOverlayState {
        value as InfinityPostOverlayState
        val otherValue = InfinityPostOverlayState()
        otherValue.itemId = value.itemId

        return otherValue
    }

    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityPostOverlayState
        objectValue.itemId = parcel.readInt()
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as InfinityPostOverlayState
        parcel.writeInt(objectValue.itemId)
    }

    /**
     * Called once per JSON field name; any name other than itemId returns false and leaves the
     * object untouched.
     */
    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as InfinityPostOverlayState
        when (fieldName) {
            FIELD_ITEM_ID -> {
                objectValue.itemId = JacksonJsoner.tryParseInteger(jp)
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityPostOverlayState
        val prime = 31
        var result = 1
        // Example: itemId 5 gives 31 * 1 + 5 = 36.
        result = prime * result + value.itemId
        return result
    }

    companion object {
        private const val FIELD_ITEM_ID: String = "itemId"
    }
}
