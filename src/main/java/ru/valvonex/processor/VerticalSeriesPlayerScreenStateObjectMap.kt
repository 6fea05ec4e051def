/*
 * Converts VerticalSeriesPlayerScreenState, a starting position plus an array of
 * VerticalSeriesPlayerItemState, between Parcel and JSON, and gives it element-wise equality,
 * hashing and copying. The item array is never handled here field by field. Serializer, Copier and
 * JacksonJsoner each receive the element class and process the items themselves. The Parcel read
 * must take the Int before the array, just as write does.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState

class VerticalSeriesPlayerScreenStateObjectMap : ObjectMap<VerticalSeriesPlayerScreenState> {
    override fun create(): Any? {
        return VerticalSeriesPlayerScreenState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 271150641
    }

    override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesPlayerScreenState
        parcel.writeInt(castedObject.initialItemPosition)
        // Passing the element class lets Serializer handle the nested item states; the read below
        // must call Serializer.readArray with the same class at the same position.
        Serializer.writeArray(
            parcel,
            castedObject.itemStates,
            VerticalSeriesPlayerItemState::class.java
        )
    }

    override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesPlayerScreenState
        castedObject.initialItemPosition = parcel.readInt()
        castedObject.itemStates =
            Serializer.readArray(parcel, VerticalSeriesPlayerItemState::class.java)
    }

    override fun equals(`left`: BaseValue, right: Any): Boolean {
        val castedLeft = `left` as VerticalSeriesPlayerScreenState
        val castedRight = right as VerticalSeriesPlayerScreenState
        // contentEquals compares the item states pairwise, so this equality depends on how
        // VerticalSeriesPlayerItemState defines its own equals.
        return castedLeft.initialItemPosition == castedRight.initialItemPosition &&
                (castedLeft.itemStates contentEquals castedRight.itemStates)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val castedObject = `object` as VerticalSeriesPlayerScreenState
        // Example: initialItemPosition 3 gives (31 + 3) * 31 = 1054, and the array's
        // contentHashCode, built from each item's hash, is added to that.
        return (31 * 1 + castedObject.initialItemPosition) * 31 +
                castedObject.itemStates.contentHashCode()
    }

    override fun clone(`object`: Any): Any {
        val castedObject = `object` as VerticalSeriesPlayerScreenState
        val copied = VerticalSeriesPlayerScreenState()
        copied.initialItemPosition = castedObject.initialItemPosition
        // The nested array goes through Copier.cloneArray with its element class, while
        // initialItemPosition is a plain value assigned directly.
        copied.itemStates =
            Copier.cloneArray(castedObject.itemStates, VerticalSeriesPlayerItemState::class.java)
        return copied
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VerticalSeriesPlayerScreenState>(size) as Array<Any?>
    }

    override fun read(
        fieldName: String?,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val castedObject = `object` as VerticalSeriesPlayerScreenState
        when (fieldName) {
            "initialItemPosition" -> {
                castedObject.initialItemPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "itemStates" -> {
                // The node and the element class are forwarded, so the nested item objects are
                // parsed inside JacksonJsoner.readArray rather than here.
                castedObject.itemStates = JacksonJsoner.readArray(
                    parser, node,
                    VerticalSeriesPlayerItemState::class.java
                )
                return true
            }
        }
        // Other names, and a null name, return false without changing the object.
        return false
    }
}
