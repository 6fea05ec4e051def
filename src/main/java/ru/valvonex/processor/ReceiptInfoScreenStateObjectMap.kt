/*
 * Handles ReceiptInfoScreenState, made of two boolean flags and an optional nested
 * ReceiptItemState, for copying, equality, hashing, Parcel storage and JSON reading. The nested
 * state is passed with its class to Copier, Serializer and JacksonJsoner, and
 * ReceiptItemStateObjectMap in this package covers that type's own fields. The Parcel write order
 * is isLinkAvailable, isLoading, then receiptItemState, and the Parcel read follows it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ReceiptInfoScreenState
import ru.valvonex.models.screen.state.ReceiptItemState

class ReceiptInfoScreenStateObjectMap : ObjectMap<ReceiptInfoScreenState> {
    override fun create(): Any {
        return ReceiptInfoScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReceiptInfoScreenState>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReceiptInfoScreenState
        val `object` = ReceiptInfoScreenState()

        `object`.isLinkAvailable = other.isLinkAvailable
        `object`.isLoading = other.isLoading
        // The flags copy by value; the nested state goes through Copier with its class, and the
        // cast to ReceiptItemState? lets the field be null.
        `object`.receiptItemState =
            Copier.cloneObject(ReceiptItemState::class.java, other.receiptItemState) as ReceiptItemState?

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReceiptInfoScreenState
        val otherObject = other as ReceiptInfoScreenState
        return `object`.isLinkAvailable == otherObject.isLinkAvailable &&
               `object`.isLoading == otherObject.isLoading &&
               Objects.equals(`object`.receiptItemState, otherObject.receiptItemState)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptInfoScreenState
        `object`.isLinkAvailable = parcel.readBoolean()
        `object`.isLoading = parcel.readBoolean()
        // The nested state is read last, matching Serializer.write at the end of write.
        `object`.receiptItemState = Serializer.read(parcel, ReceiptItemState::class.java) as ReceiptItemState?
    }

    override fun read(
        key: String,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReceiptInfoScreenState
        when (key) {
            "isLinkAvailable" -> {
                `object`.isLinkAvailable = JacksonJsoner.tryParseBoolean(jp)
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
            }
            "receiptItemState" -> {
                // readObject receives both the parser and the node, and its result is cast to the
                // nullable nested type.
                `object`.receiptItemState =
                    JacksonJsoner.readObject(jp, node, ReceiptItemState::class.java) as ReceiptItemState?
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptInfoScreenState
        parcel.writeBoolean(`object`.isLinkAvailable)
        parcel.writeBoolean(`object`.isLoading)
        Serializer.write(parcel, `object`.receiptItemState, ReceiptItemState::class.java)
    }

    override fun getCurrentVersion(): Int {
        return 996416448
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReceiptInfoScreenState
        var result = 1
        // Two false flags and a null nested state give ((31 + 1237) * 31 + 1237) * 31 + 0 =
        // 1256895.
        result = 31 * result + (if (`object`.isLinkAvailable) 1231 else 1237)
        result = 31 * result + (if (`object`.isLoading) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.receiptItemState)
        return result
    }
}
