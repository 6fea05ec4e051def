/*
 * Gives the mapping layer what it needs for OnBoardingUpdateScreenInitData, whose state is just
 * the hideNavigation and isPopup flags. An instance from create is filled in place by read, either
 * from a Parcel or key by key from JSON; write, clone, equals and hashCode walk the same two flags
 * in the same order.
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
import ru.valvonex.models.screen.OnBoardingUpdateScreenInitData

/**
 * Maps OnBoardingUpdateScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class OnBoardingUpdateScreenInitDataObjectMap : ObjectMap<OnBoardingUpdateScreenInitData> {
    override fun create(): Any = OnBoardingUpdateScreenInitData()

    override fun createArray(size: Int): Array<OnBoardingUpdateScreenInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as OnBoardingUpdateScreenInitData
        val c = OnBoardingUpdateScreenInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as OnBoardingUpdateScreenInitData
        val other = obj as OnBoardingUpdateScreenInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as OnBoardingUpdateScreenInitData
        // With Boolean hashes of 1231 for true and 1237 for false, both flags false give 1*31+1237
        // = 1268, then 1268*31+1237 = 40545.
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    /**
     * If this order and read's ever disagree, the two flags come back swapped with no error, since
     * both are booleans.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as OnBoardingUpdateScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as OnBoardingUpdateScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * A true return means the key was one of the two flags and its value was taken from the
     * parser; any other key returns false, leaving the object as it was.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as OnBoardingUpdateScreenInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Names the same keys the JSON read matches, comma-joined, so a new field needs adding in both
     * places.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = 423209451
}
