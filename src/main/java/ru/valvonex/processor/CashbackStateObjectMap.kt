/*
 * Maps CashbackState, which holds an array of CashbackScaleItem, a nullable status string, two Int
 * counters and a flag, between objects, JSON and a Parcel. For the scale array,
 * CashbackScaleItem::class.java is handed to Serializer, JacksonJsoner and Copier so they can
 * handle the items. Equality and hashing treat that array by content, not by reference. JSON uses
 * snake_case keys, which are also listed in getFieldsParameter. write and read(obj, in) must keep
 * the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.cashback.CashbackScaleItem
import ru.valvonex.models.cashback.CashbackState

public class CashbackStateObjectMap : ObjectMap<CashbackState> {

    public override fun create(): CashbackState = CashbackState()

    // Elements stay null until filled by the caller
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CashbackState>(size) as Array<out CashbackState>

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as CashbackState
        o2 as CashbackState
        // Arrays.equals calls equals on each item in turn, so comparing the scale depends on how
        // CashbackScaleItem defines equality.
        return Arrays.equals(o1.cashbackScale, o2.cashbackScale) && 
                Objects.equals(o1.cashbackStatus, o2.cashbackStatus) && 
                o1.currentDaysInSubscription == o2.currentDaysInSubscription && 
                o1.currentPercent == o2.currentPercent && 
                o1.hasActiveSubscription == o2.hasActiveSubscription
    }

    /**
     * For example, take an empty scale (content hash 1), a null status,
     * currentDaysInSubscription=10, currentPercent=3 and hasActiveSubscription=true. The steps
     * give 32, 992, 30762 and 953625, then 953625*31+1231=29563606.
     */
    public override fun hashCode(obj: BaseValue): Int {
        obj as CashbackState
        var hc: Int = 1
        hc = hc * 31 + obj.cashbackScale.contentHashCode()
        hc = hc * 31 + (obj.cashbackStatus?.let { hc_cashbackStatus -> hc_cashbackStatus.hashCode() } ?: 0)
        hc = hc * 31 + obj.currentDaysInSubscription
        hc = hc * 31 + obj.currentPercent
        hc = hc * 31 + (if(obj.hasActiveSubscription) 1231 else 1237)
        return hc
    }

    public override fun toString(obj: CashbackState): String {
        return "{ _class_=ru.valvonex.models.cashback.CashbackState, " + "cashbackScale=" + 
                Arrays.toString(obj.cashbackScale) + ", "  + "cashbackStatus=" + obj.cashbackStatus + 
                ", "  + "currentDaysInSubscription=" + obj.currentDaysInSubscription + ", "  + 
                "currentPercent=" + obj.currentPercent + ", "  + "hasActiveSubscription=" + 
                obj.hasActiveSubscription + " }"
    }

    public override fun getCurrentVersion(): Int = 290342496

    /**
     * Top-level names are separated by commas. The nested cashback_scale entry names its item
     * fields after a dot, joined by hyphens; they are the same three names
     * CashbackScaleItemObjectMap lists with commas.
     */
    public override fun getFieldsParameter(): String? = "cashback_status,current_days_in_subscription,current_percent,has_active_subscription,cashback_scale.message-percent-subscription_period"

    /**
     * The Parcel order is scale, status, days, percent, then flag, and read(obj, in) reads in
     * exactly this order. This order differs from the order of names in getFieldsParameter.
     */
    public override fun write(obj: Any, out: Parcel) {
        obj as CashbackState
        Serializer.writeArray(out, obj.cashbackScale, CashbackScaleItem::class.java)
        out.writeString(obj.cashbackStatus)
        out.writeInt(obj.currentDaysInSubscription)
        out.writeInt(obj.currentPercent)
        Serializer.writeBoolean(out, obj.hasActiveSubscription)
    }

    public override fun read(fieldName: String, obj: Any, jsonParser: JsonParser, currentNode: JsonNode?): Boolean {
        obj as CashbackState
        when (fieldName) {
            "current_days_in_subscription" -> {
                obj.currentDaysInSubscription = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "has_active_subscription" -> {
                obj.hasActiveSubscription = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "current_percent" -> {
                obj.currentPercent = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "cashback_scale" -> {
                // currentNode is passed to readArray together with the parser and the item class,
                // and the parsed array replaces any earlier value.
                obj.cashbackScale = JacksonJsoner.readArray(jsonParser, currentNode, CashbackScaleItem::class.java)
                return true
            }
            "cashback_status" -> {
                // The status is interned, so equal status texts share one instance; a null from
                // valueAsString stays null.
                obj.cashbackStatus = jsonParser.valueAsString?.intern()
                return true
            }
            else -> return false
        }
    }

    public override fun read(obj: Any, `in`: Parcel) {
        obj as CashbackState
        obj.cashbackScale = Serializer.readArray(`in`, CashbackScaleItem::class.java)
        obj.cashbackStatus = `in`.readString()?.intern()
        obj.currentDaysInSubscription = `in`.readInt()
        obj.currentPercent = `in`.readInt()
        obj.hasActiveSubscription = Serializer.readBoolean(`in`)
    }

    public override fun clone(objectInstance: Any): CashbackState {
        objectInstance as CashbackState
        val clonedObject = create()
        clonedObject.cashbackScale = Copier.cloneArray(objectInstance.cashbackScale, CashbackScaleItem::class.java)
        // The status String is shared by reference, while the scale goes through Copier.cloneArray
        // with the item class.
        clonedObject.cashbackStatus = objectInstance.cashbackStatus
        clonedObject.currentDaysInSubscription = objectInstance.currentDaysInSubscription
        clonedObject.currentPercent = objectInstance.currentPercent
        clonedObject.hasActiveSubscription = objectInstance.hasActiveSubscription
        return clonedObject
    }
}
