/*
 * Converts SingleSelectDialogState, which has an open flag, a string array of items and three
 * strings, to and from a Parcel and Jackson JSON. It also copies, compares and hashes these
 * objects. read(parcel) and write follow the same order: isOpened, items, optionKey, selectedItem,
 * title. On the Parcel side items uses the string-array helpers of Serializer, while on the JSON
 * side it uses JacksonJsoner.readArray with String as the element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState

public class SingleSelectDialogStateObjectMap : ObjectMap<SingleSelectDialogState> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -285581541

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<SingleSelectDialogState>(count)

    override fun create(): SingleSelectDialogState = SingleSelectDialogState()

    override fun read(sinstse: Any, parcel: Parcel) {
        sinstse as SingleSelectDialogState
        sinstse.isOpened = parcel.readBoolean()
        // Must stay second to match writeStringArray in write.
        sinstse.items = Serializer.readStringArray(parcel)
        sinstse.optionKey = parcel.readString()
        sinstse.selectedItem = parcel.readString()
        sinstse.title = parcel.readString()
    }

    override fun read(field: String, sinstse: Any, parser: JsonParser, node: JsonNode): Boolean {
        sinstse as SingleSelectDialogState
        // Each known key sets one property and leads to true; any other key returns false with the
        // object unchanged.
        when (field) {
            "isOpened" -> sinstse.isOpened = JacksonJsoner.tryParseBoolean(parser)
            "items" -> sinstse.items = JacksonJsoner.readArray(parser, node, String::class.java)
            "optionKey" -> sinstse.optionKey = parser.valueAsString
            "selectedItem" -> sinstse.selectedItem = parser.valueAsString
            "title" -> sinstse.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(sinstse: Any, parcel: Parcel) {
        sinstse as SingleSelectDialogState
        parcel.writeBoolean(sinstse.isOpened)
        Serializer.writeStringArray(parcel, sinstse.items)
        parcel.writeString(sinstse.optionKey)
        parcel.writeString(sinstse.selectedItem)
        parcel.writeString(sinstse.title)
    }

    override fun clone(sinstse: Any): SingleSelectDialogState {
        sinstse as SingleSelectDialogState
        return SingleSelectDialogState().apply {
        isOpened = sinstse.isOpened
        // items is handed to Copier.cloneArray, while the immutable strings are assigned directly.
        items = Copier.cloneArray(sinstse.items, String::class.java)
        optionKey = sinstse.optionKey
        selectedItem = sinstse.selectedItem
        title = sinstse.title
    }
    }

    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as SingleSelectDialogState
        rhs as SingleSelectDialogState?
        return lhs.isOpened == rhs!!.isOpened &&
            lhs.items.contentEquals(rhs.items) &&
            lhs.optionKey == rhs.optionKey &&
            lhs.selectedItem == rhs.selectedItem &&
            lhs.title == rhs.title
    }

    /**
     * Example with isOpened false, items empty and all three strings null: (31 + 1237) * 31 =
     * 39308, plus 1 is 39309. Then 39309 * 31 = 1218579, 1218579 * 31 = 37775949, and 37775949 *
     * 31 = 1171054419.
     */
    override fun hashCode(sinstse: BaseValue): Int {
        sinstse as SingleSelectDialogState
        return ((((31 + sinstse.isOpened.hashCode()).times(31) +
            sinstse.items.contentHashCode()).times(31) +
            Objects.hashCode(sinstse.optionKey)).times(31) +
            Objects.hashCode(sinstse.selectedItem)).times(31) +
            Objects.hashCode(sinstse.title)
    }
}
