/*
 * Handles ReceiptsListScreenState, a page of ReceiptItemState entries in items plus three boolean
 * flags, for copying, equality, hashing, Parcel storage and JSON reading. The items array is
 * passed with its element class to Copier.cloneArray, Serializer.readArray and writeArray, and
 * JacksonJsoner.readArray, so per-element handling happens in those calls keyed by
 * ReceiptItemState's class. The Parcel order is isLastPage, isLoading, items, showStub, and read
 * and write must keep it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReceiptItemState
import ru.valvonex.models.screen.state.ReceiptsListScreenState

class ReceiptsListScreenStateObjectMap : ObjectMap<ReceiptsListScreenState> {
    override fun create(): Any {
        return ReceiptsListScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReceiptsListScreenState>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReceiptsListScreenState
        val `object` = ReceiptsListScreenState()

        `object`.isLastPage = other.isLastPage
        `object`.isLoading = other.isLoading
        // items goes through Copier.cloneArray with the element class and is cast back to a
        // nullable typed array; the flags copy by value.
        `object`.items = Copier.cloneArray(other.items, ReceiptItemState::class.java) as Array<ReceiptItemState>?
        `object`.showStub = other.showStub

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReceiptsListScreenState
        val otherObject = other as ReceiptsListScreenState
        return `object`.isLastPage == otherObject.isLastPage &&
               `object`.isLoading == otherObject.isLoading &&
               Arrays.equals(`object`.items, otherObject.items) &&
               `object`.showStub == otherObject.showStub
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptsListScreenState
        `object`.isLastPage = parcel.readBoolean()
        `object`.isLoading = parcel.readBoolean()
        // items is read third, between the two leading flags and showStub, matching where
        // writeArray sits in write.
        `object`.items = Serializer.readArray(parcel, ReceiptItemState::class.java) as Array<ReceiptItemState>?
        `object`.showStub = parcel.readBoolean()
    }

    override fun read(
        key: String,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReceiptsListScreenState
        when (key) {
            "isLastPage" -> {
                `object`.isLastPage = JacksonJsoner.tryParseBoolean(jp)
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
            }
            "items" -> {
                // The array is built from the parser and node for the element class and cast to a
                // nullable typed array.
                `object`.items =
                    JacksonJsoner.readArray(jp, node, ReceiptItemState::class.java) as Array<ReceiptItemState>?
            }
            "showStub" -> {
                `object`.showStub = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptsListScreenState
        parcel.writeBoolean(`object`.isLastPage)
        parcel.writeBoolean(`object`.isLoading)
        Serializer.writeArray(parcel, `object`.items, ReceiptItemState::class.java)
        parcel.writeBoolean(`object`.showStub)
    }

    override fun getCurrentVersion(): Int {
        return 1984078415
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReceiptsListScreenState
        var result = 1
        result = 31 * result + (if (`object`.isLastPage) 1231 else 1237)
        result = 31 * result + (if (`object`.isLoading) 1231 else 1237)
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so those two cases hash
        // differently, in line with equals.
        result = 31 * result + Arrays.hashCode(`object`.items)
        result = 31 * result + (if (`object`.showStub) 1231 else 1237)
        return result
    }
}
