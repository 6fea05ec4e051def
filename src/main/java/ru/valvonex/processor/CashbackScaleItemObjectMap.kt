/*
 * Maps CashbackScaleItem, which holds a nullable message and two Int fields, between objects, JSON
 * and a Parcel, and also provides equality, hashing, text and copying. JSON keys are snake_case
 * while the properties are camelCase, and getFieldsParameter lists the same snake_case names that
 * read(fieldName, ...) accepts. Strings read from either JSON or a Parcel are interned. write and
 * read(obj, in) share one field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.cashback.CashbackScaleItem

public class CashbackScaleItemObjectMap : ObjectMap<CashbackScaleItem> {

    public override fun create(): CashbackScaleItem = CashbackScaleItem()

    // Elements stay null until filled by the caller
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CashbackScaleItem>(size) as Array<out CashbackScaleItem>

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as CashbackScaleItem
        o2 as CashbackScaleItem
        // Objects.equals lets two null messages compare equal without a separate null check.
        return Objects.equals(o1.message, o2.message) && 
                o1.percent == o2.percent && 
                o1.subscriptionPeriod == o2.subscriptionPeriod
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as CashbackScaleItem
        var hc: Int = 1
        // A null message contributes 0. For example, message=null, percent=5 and
        // subscriptionPeriod=12 give 31, then 31*31+5=966, then 966*31+12=29958.
        hc = hc * 31 + (obj.message?.let { hc_message -> hc_message.hashCode() } ?: 0)
        hc = hc * 31 + obj.percent
        hc = hc * 31 + obj.subscriptionPeriod
        return hc
    }

    public override fun toString(obj: CashbackScaleItem): String {
        return "{ _class_=ru.valvonex.models.cashback.CashbackScaleItem, " + "message=" + obj.message + ", "  + 
                "percent=" + obj.percent + ", "  + "subscriptionPeriod=" + obj.subscriptionPeriod + " }"
    }

    public override fun getCurrentVersion(): Int = 819582238

    public override fun getFieldsParameter(): String? = "message,percent,subscription_period"

    /**
     * Writes message, then percent, then subscriptionPeriod, the order read(obj, in) consumes.
     */
    public override fun write(obj: Any, out: Parcel) {
        obj as CashbackScaleItem
        out.writeString(obj.message)
        out.writeInt(obj.percent)
        out.writeInt(obj.subscriptionPeriod)
    }

    public override fun read(fieldName: String, obj: Any, jsonParser: JsonParser, currentNode: JsonNode?): Boolean {
        obj as CashbackScaleItem
        when (fieldName) {
            "subscription_period" -> {
                obj.subscriptionPeriod = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "percent" -> {
                obj.percent = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "message" -> {
                // intern makes equal message texts share one String instance, and ?. keeps a null
                // value null.
                obj.message = jsonParser.valueAsString?.intern()
                return true
            }
            else -> return false
        }
    }

    public override fun read(obj: Any, `in`: Parcel) {
        obj as CashbackScaleItem
        obj.message = `in`.readString()?.intern()
        obj.percent = `in`.readInt()
        obj.subscriptionPeriod = `in`.readInt()
    }

    public override fun clone(objectInstance: Any): CashbackScaleItem {
        objectInstance as CashbackScaleItem
        val clonedObject = create()
        // message is copied by reference, which is enough because a String cannot be changed.
        clonedObject.message = objectInstance.message
        clonedObject.percent = objectInstance.percent
        clonedObject.subscriptionPeriod = objectInstance.subscriptionPeriod
        return clonedObject
    }
}
