/*
 * Handles PlayerVideoQualitySelectionScreenInitData, an array of ContentQuality values, two
 * booleans and one selected ContentQuality, for copying, comparing, hashing, Parcel and JSON. The
 * array is the field that needs array-aware handling on every path. It gets a shallow clone,
 * Arrays.equals and Arrays.hashCode, and Serializer's enum-array calls in the Parcel form.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.screen.initdata.PlayerVideoQualitySelectionScreenInitData

/**
 * Maps PlayerVideoQualitySelectionScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PlayerVideoQualitySelectionScreenInitDataObjectMap : ObjectMap<PlayerVideoQualitySelectionScreenInitData> {
    override fun create(): Any = PlayerVideoQualitySelectionScreenInitData()

    override fun createArray(size: Int): Array<PlayerVideoQualitySelectionScreenInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PlayerVideoQualitySelectionScreenInitData
        val c = PlayerVideoQualitySelectionScreenInitData()
        // An array clone is shallow, so the copy is a new array holding the same enum constants; a
        // null array stays null through the safe call.
        c.availableQualities = o.availableQualities?.clone()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.selectedQuality = o.selectedQuality
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PlayerVideoQualitySelectionScreenInitData
        val other = obj as PlayerVideoQualitySelectionScreenInitData
        // Arrays.equals checks length and then each element in turn, so two null arrays are equal,
        // but a null array and an empty one are not.
        return Arrays.equals(o.availableQualities, other.availableQualities)
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.selectedQuality == other.selectedQuality
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PlayerVideoQualitySelectionScreenInitData
        var result = 1
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so a missing list and
        // an empty list fold in differently.
        result = result * 31 + Arrays.hashCode(o.availableQualities)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.selectedQuality)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PlayerVideoQualitySelectionScreenInitData
        // The array is written first and read first with ContentQuality as its element type;
        // moving either call shifts the two booleans that follow.
        Serializer.writeEnumArray(parcel, o.availableQualities)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        Serializer.writeEnum(parcel, o.selectedQuality)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PlayerVideoQualitySelectionScreenInitData
        o.availableQualities = Serializer.readEnumArray(parcel, ContentQuality::class.java)
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.selectedQuality = Serializer.readEnum(parcel, ContentQuality::class.java)
    }

    /**
     * Each known name sets one field and returns true; any other name returns false and leaves the
     * object unchanged. selectedQuality is resolved from the parser's text, while the array is
     * read straight from the parser by readEnumArray.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PlayerVideoQualitySelectionScreenInitData
        when (name) {
            "availableQualities" -> o.availableQualities = JacksonJsoner.readEnumArray(parser, ContentQuality::class.java)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "selectedQuality" -> o.selectedQuality = JacksonJsoner.readEnum(ContentQuality::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "availableQualities,hideNavigation,isPopup,selectedQuality"

    override fun getCurrentVersion(): Int = 875229166
}
