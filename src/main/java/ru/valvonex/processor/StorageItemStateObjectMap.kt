/*
 * Maps StorageItemState, which holds an id, the flags isEnabled and selected, and the strings
 * subtitle and title, between a Parcel, JSON fields and copies, and compares and hashes all five.
 * write and the Parcel read use one fixed order: id, isEnabled, selected, subtitle, title. Adding
 * or moving a field means changing both together. clone, equals and hashCode follow the same field
 * order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.StorageItemState

@StabilityInferred(parameters = 0)
class StorageItemStateObjectMap : ObjectMap<StorageItemState> {

    override fun read(obj: Any, parcel: Parcel) {
        val storageItemState = obj as StorageItemState
        storageItemState.id = parcel.readInt()
        // The two booleans sit next to each other, so swapping these reads would exchange
        // isEnabled and selected without any error.
        storageItemState.isEnabled = parcel.readBoolean()
        storageItemState.selected = parcel.readBoolean()
        storageItemState.subtitle = parcel.readString()
        storageItemState.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        obj: Any?,
        parser: JsonParser?,
        node: JsonNode?
    ): Boolean {
        var result = true

        val storageItemState = obj as StorageItemState
        // Five names are recognised, and each sets one field; any other name returns false and
        // leaves the object as it was.
        when(fieldName) {
            "id" -> {
                storageItemState.id = JacksonJsoner.tryParseInteger(parser)
            }
            "isEnabled" -> {
                storageItemState.isEnabled = JacksonJsoner.tryParseBoolean(parser)
            }
            "selected" -> {
                storageItemState.selected = JacksonJsoner.tryParseBoolean(parser)
            }
            "subtitle" -> {
                // subtitle and title both dereference parser with !!, so a null parser throws for
                // these names.
                storageItemState.subtitle = parser!!.valueAsString
            }
            "title" -> {
                storageItemState.title = parser!!.valueAsString
            }
            else -> {
                result = false
            }
        }
        return result
    }

    override fun clone(obj: Any?): StorageItemState? {
        val storageItemState = obj as StorageItemState
        val newStorageItemState = StorageItemState()
        newStorageItemState.id = storageItemState.id
        newStorageItemState.isEnabled = storageItemState.isEnabled
        newStorageItemState.selected = storageItemState.selected
        newStorageItemState.subtitle = storageItemState.subtitle
        newStorageItemState.title = storageItemState.title
        return newStorageItemState
    }

    override fun create(): StorageItemState {
        return StorageItemState()
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<StorageItemState>(length)

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val stateA = a as StorageItemState
        val stateB = b as StorageItemState

        // Equal only when all five fields match; strings compare by content, and two nulls count
        // as equal.
        return stateA.id == stateB.id
                && stateA.isEnabled == stateB.isEnabled
                && stateA.selected == stateB.selected
                && stateA.subtitle == stateB.subtitle
                && stateA.title == stateB.title
    }

    override fun getCurrentVersion(): Int = -1561889984

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue?): Int {
        var hash = 1
        val storageItemState = obj as StorageItemState
        // id enters the hash directly. Example: id 1, isEnabled true, selected false and null
        // strings give 32, then 32*31+1231 = 2223, then 2223*31+1237 = 70150, then 70150*31 =
        // 2174650, then 2174650*31 = 67414150.
        hash = hash * 31 + storageItemState.id
        hash = hash * 31 + if (storageItemState.isEnabled) 1231 else 1237
        hash = hash * 31 + if (storageItemState.selected) 1231 else 1237
        hash = hash * 31 + (storageItemState.subtitle?.hashCode() ?: 0)
        hash = hash * 31 + (storageItemState.title?.hashCode() ?: 0)
        return hash
    }

    override fun write(obj: Any?, dest: Parcel) {
        val storageItemState = obj as StorageItemState
        dest.writeInt(storageItemState.id)
        dest.writeBoolean(storageItemState.isEnabled)
        dest.writeBoolean(storageItemState.selected)
        dest.writeString(storageItemState.subtitle)
        dest.writeString(storageItemState.title)
    }
}
