/*
 * Maps CashbackScreenState, which holds a flag, a position and two string arrays, between objects,
 * JSON and a Parcel. Equality, hashing and toString use array contents through Arrays and
 * contentHashCode, not array identity. So two states whose titles and values sit in separate
 * arrays with equal elements are equal. JSON keys match the camelCase property names, and arrays
 * are parsed by JacksonJsoner.readArray with String as the element class. clone passes each array
 * through Copier.cloneArray, while the flag and position are assigned directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CashbackScreenState

public class CashbackScreenStateObjectMap : ObjectMap<CashbackScreenState> {

    public override fun create(): CashbackScreenState = CashbackScreenState()

    // Elements stay null until filled by the caller
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CashbackScreenState>(size) as Array<out CashbackScreenState>

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as CashbackScreenState
        o2 as CashbackScreenState
        // Arrays.equals compares element by element in order, so the same titles in a different
        // order are unequal.
        return o1.canShowState == o2.canShowState &&
                o1.currentPercentPosition == o2.currentPercentPosition && 
                Arrays.equals(o1.scaleItemsTitles, o2.scaleItemsTitles) && 
                Arrays.equals(o1.scaleItemsValues, o2.scaleItemsValues)
    }

    /**
     * With canShowState=false, position 2 and both arrays empty (content hash 1): 31+1237=1268,
     * then 1268*31+2=39310, then 39310*31+1=1218611, then 1218611*31+1=37776942. Content-based
     * equals and hash agree, so equal states get equal hashes.
     */
    public override fun hashCode(obj: BaseValue): Int {
        obj as CashbackScreenState
        var hc: Int = 1
        hc = hc * 31 + (if (obj.canShowState) 1231 else 1237)
        hc = hc * 31 + obj.currentPercentPosition
        hc = hc * 31 + obj.scaleItemsTitles.contentHashCode()
        hc = hc * 31 + obj.scaleItemsValues.contentHashCode()
        return hc
    }

    public override fun toString(obj: CashbackScreenState): String {
        return "{ _class_=ru.valvonex.models.screen.state.CashbackScreenState, " + 
                "canShowState=" + obj.canShowState + ", " +
                "currentPercentPosition=" + obj.currentPercentPosition + ", "  + "scaleItemsTitles=" + 
                Arrays.toString(obj.scaleItemsTitles) + ", "  + "scaleItemsValues=" + 
                Arrays.toString(obj.scaleItemsValues) + " }"
    }

    public override fun getCurrentVersion(): Int = -666378641

    public override fun getFieldsParameter(): String? = null

    /**
     * Layout is the flag, the Int, then titles, then values. read(Parcel) must consume them in this order.
     */
    public override fun write(obj: Any, out: Parcel) {
        obj as CashbackScreenState
        // This map writes the flag with out.writeBoolean, not the Serializer.writeBoolean used by
        // the other maps here. read(obj, in) matches it with in.readBoolean, so the two calls must
        // change together.
        out.writeBoolean(obj.canShowState)
        out.writeInt(obj.currentPercentPosition)
        Serializer.writeStringArray(out, obj.scaleItemsTitles)
        Serializer.writeStringArray(out, obj.scaleItemsValues)
    }

    public override fun read(fieldName: String, obj: Any, jsonParser: JsonParser, currentNode: JsonNode?): Boolean {
        obj as CashbackScreenState
        when (fieldName) {
            "canShowState" -> {
                obj.canShowState = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "currentPercentPosition" -> {
                obj.currentPercentPosition = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "scaleItemsTitles" -> {
                // Titles and values are parsed independently, so nothing checks that the two
                // arrays have the same length.
                obj.scaleItemsTitles = JacksonJsoner.readArray(jsonParser, currentNode, String::class.java)
                return true
            }
            "scaleItemsValues" -> {
                obj.scaleItemsValues = JacksonJsoner.readArray(jsonParser, currentNode, String::class.java)
                return true
            }
            else -> return false
        }
    }

    /**
     * Mirrors write: the flag and the position first, then the two string arrays in the same order.
     */
    public override fun read(obj: Any, `in`: Parcel) {
        obj as CashbackScreenState
        obj.canShowState = `in`.readBoolean()
        obj.currentPercentPosition = `in`.readInt()
        obj.scaleItemsTitles = Serializer.readStringArray(`in`)
        obj.scaleItemsValues = Serializer.readStringArray(`in`)
    }

    public override fun clone(objectInstance: Any): CashbackScreenState {
        objectInstance as CashbackScreenState
        val clonedObject = create()
        clonedObject.canShowState = objectInstance.canShowState
        clonedObject.currentPercentPosition = objectInstance.currentPercentPosition
        clonedObject.scaleItemsTitles = Copier.cloneArray(objectInstance.scaleItemsTitles, String::class.java)
        clonedObject.scaleItemsValues = Copier.cloneArray(objectInstance.scaleItemsValues, String::class.java)
        return clonedObject
    }
}
