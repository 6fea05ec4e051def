/*
 * Copies, compares, hashes and moves PincodeInitData through a Parcel and JSON, using two
 * booleans, a nested ScreenInitData and a ScreenResultKeys enum. Only the nested value goes
 * through a class lookup before it is cloned, written or read: Copier.getClass for the copy, and
 * Serializer.writeClass and readClass for the Parcel. The JSON path instead passes the parser and
 * node to JacksonJsoner.readObject with ScreenInitData as the type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.models.screen.initdata.ScreenInitData

/**
 * Maps PincodeInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PincodeInitDataObjectMap : ObjectMap<PincodeInitData> {
    override fun create(): Any = PincodeInitData()

    override fun createArray(size: Int): Array<PincodeInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PincodeInitData
        val c = PincodeInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        // The class comes from Copier.getClass, given the value and ScreenInitData, and is cast to
        // Class<ScreenInitData> without a check, which the class-level @Suppress permits.
        c.nextScreenInitData = Copier.cloneObject(o.nextScreenInitData, Copier.getClass(o.nextScreenInitData, ScreenInitData::class.java) as Class<ScreenInitData>)
        c.resultKey = o.resultKey
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PincodeInitData
        val other = obj as PincodeInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.nextScreenInitData == other.nextScreenInitData
                && o.resultKey == other.resultKey
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PincodeInitData
        var result = 1
        // Seeds with 1 and folds each field as result*31+h. A Boolean adds 1231 for true and 1237
        // for false, and Objects.hashCode adds 0 for null. With both flags false and both
        // references null the result is ((31+1237)*31+1237)*31*31 = 38963745.
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.nextScreenInitData)
        result = result * 31 + Objects.hashCode(o.resultKey)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PincodeInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        // writeClass runs as an argument before Serializer.write, and read calls readClass before
        // Serializer.read, so the class step and the value step keep the same order on both sides.
        Serializer.write(parcel, o.nextScreenInitData, Serializer.writeClass(parcel, o.nextScreenInitData, ScreenInitData::class.java) as Class<ScreenInitData>)
        Serializer.writeEnum(parcel, o.resultKey)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PincodeInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.nextScreenInitData = Serializer.read(parcel, Serializer.readClass(parcel, ScreenInitData::class.java))
        o.resultKey = Serializer.readEnum(parcel, ScreenResultKeys::class.java)
    }

    /**
     * Sets only the field whose JSON name matches and returns true; any other name returns false
     * and leaves the object unchanged. The enum comes from the parser's text via
     * JacksonJsoner.readEnum.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PincodeInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "nextScreenInitData" -> o.nextScreenInitData = JacksonJsoner.readObject(parser, node, ScreenInitData::class.java)
            "resultKey" -> o.resultKey = JacksonJsoner.readEnum(ScreenResultKeys::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,nextScreenInitData,resultKey"

    override fun getCurrentVersion(): Int = 1136946368
}
