/*
 * Maps CancelSubscriptionInitData for the mapping layer: it creates instances, compares and hashes
 * them by their three fields, renders them as text, copies them, and moves them to and from JSON
 * and a Parcel. JSON fields arrive one key at a time through read(fieldName, ...). The Parcel form
 * is a fixed sequence, so write and read(obj, in) must keep the same order. All three fields are
 * primitives, so no method needs a null check.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.CancelSubscriptionInitData

public class CancelSubscriptionInitDataObjectMap : ObjectMap<CancelSubscriptionInitData> {

    public override fun create(): CancelSubscriptionInitData = CancelSubscriptionInitData()

    // Elements stay null until filled by the caller
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CancelSubscriptionInitData>(size) as Array<out CancelSubscriptionInitData>

    /**
     * Both arguments are cast with as, so passing any other type throws ClassCastException instead
     * of returning false.
     */
    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as CancelSubscriptionInitData
        o2 as CancelSubscriptionInitData
        return o1.hideNavigation == o2.hideNavigation && 
                o1.isPopup == o2.isPopup && 
                o1.subscriptionId == o2.subscriptionId
    }

    /**
     * Fields are folded in a fixed order with multiplier 31, and booleans count as 1231 or 1237.
     * For example, hideNavigation=true, isPopup=false and subscriptionId=5 give 31+1231=1262, then
     * 1262*31+1237=40359, then 40359*31+5=1251134. Int overflow wraps silently.
     */
    public override fun hashCode(obj: BaseValue): Int {
        obj as CancelSubscriptionInitData
        var hc: Int = 1
        hc = hc * 31 + (if(obj.hideNavigation) 1231 else 1237)
        hc = hc * 31 + (if(obj.isPopup) 1231 else 1237)
        hc = hc * 31 + obj.subscriptionId
        return hc
    }

    public override fun toString(obj: CancelSubscriptionInitData): String {
        return "{ _class_=ru.valvonex.models.screen.initdata.CancelSubscriptionInitData, " + "hideNavigation=" + obj.hideNavigation + ", "  + 
                "isPopup=" + obj.isPopup + ", "  + "subscriptionId=" + obj.subscriptionId + " }"
    }

    public override fun getCurrentVersion(): Int = -1520658321

    /**
     * Returns null here, whereas the other maps in this package return a comma-separated list of
     * JSON field names.
     */
    public override fun getFieldsParameter(): String? = null

    /**
     * The Parcel layout is hideNavigation, then isPopup, then subscriptionId. Reordering only one
     * side would shift every later field on read.
     */
    public override fun write(obj: Any, out: Parcel) {
        obj as CancelSubscriptionInitData
        Serializer.writeBoolean(out, obj.hideNavigation)
        Serializer.writeBoolean(out, obj.isPopup)
        out.writeInt(obj.subscriptionId)
    }

    /**
     * Keys are the camelCase property names. True means the value was stored into obj, and false
     * leaves an unknown key to the caller.
     */
    public override fun read(fieldName: String, obj: Any, jsonParser: JsonParser, currentNode: JsonNode?): Boolean {
        obj as CancelSubscriptionInitData
        when (fieldName) {
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "subscriptionId" -> {
                obj.subscriptionId = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            else -> return false
        }
    }

    public override fun read(obj: Any, `in`: Parcel) {
        obj as CancelSubscriptionInitData
        obj.hideNavigation = Serializer.readBoolean(`in`)
        obj.isPopup = Serializer.readBoolean(`in`)
        obj.subscriptionId = `in`.readInt()
    }

    /**
     * Copies field by field into a fresh create() instance; since all fields are primitives, the
     * clone shares nothing with the source.
     */
    public override fun clone(objectInstance: Any): CancelSubscriptionInitData {
        objectInstance as CancelSubscriptionInitData
        val clonedObject = create()
        clonedObject.hideNavigation = objectInstance.hideNavigation
        clonedObject.isPopup = objectInstance.isPopup
        clonedObject.subscriptionId = objectInstance.subscriptionId
        return clonedObject
    }
}
