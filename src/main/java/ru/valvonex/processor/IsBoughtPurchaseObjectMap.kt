/*
 * Maps IsBoughtPurchase, a pair of Long fields finishTime and id, to and from parcels and JSON and
 * supplies its clone, equality and hash. The JSON keys are the snake-case finish_time and id, and
 * getFieldsParameter returns both of them as one comma-separated string. The parcel read takes
 * finishTime then id, the same order write emits, so the two methods must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.profit.IsBoughtPurchase

class IsBoughtPurchaseObjectMap : ObjectMap<IsBoughtPurchase> {
    override fun create(): IsBoughtPurchase {
        return IsBoughtPurchase()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<IsBoughtPurchase>(size)
    }

    /**
     * Both Long fields must match; a null or differently typed other throws on the cast.
     */
    override fun equals(self: BaseValue, other: Any?): Boolean {
        self as IsBoughtPurchase
        val o = other as IsBoughtPurchase
        if (self.finishTime != o.finishTime) return false
        if (self.id != o.id) return false

        return true
    }

    override fun clone(value: Any): IsBoughtPurchase {
        value as IsBoughtPurchase
        val otherValue = IsBoughtPurchase()
        otherValue.finishTime = value.finishTime
        otherValue.id = value.id

        return otherValue
    }

    override fun read(objectValue: Any, parcel: Parcel) {
        objectValue as IsBoughtPurchase
        // Two longs in a fixed order: finishTime first, then id.
        objectValue.finishTime = parcel.readLong()
        objectValue.id = parcel.readLong()
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        objectValue as IsBoughtPurchase
        parcel.writeLong(objectValue.finishTime)
        parcel.writeLong(objectValue.id)
    }

    override fun read(
        fieldName: String,
        objectValue: Any,
        jp: JsonParser,
        jNode: JsonNode
    ): Boolean {
        objectValue as IsBoughtPurchase
        when (fieldName) {
            FIELD_FINISH_TIME -> {
                // finish_time and id are parsed through tryParseLong; other names return false and
                // leave the object as it was.
                objectValue.finishTime = JacksonJsoner.tryParseLong(jp)
            }

            FIELD_ID -> {
                objectValue.id = JacksonJsoner.tryParseLong(jp)
            }

            else -> return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return 1145068716
    }

    override fun getFieldsParameter(): String {
        return "finish_time,id"
    }

    override fun hashCode(value: BaseValue): Int {
        value as IsBoughtPurchase
        val prime = 31
        var result = 1
        // toInt keeps only the low 32 bits of each Long, so a finishTime of 4294967301 contributes
        // 5, the same as 5 would; objects that differ only in the upper bits hash alike, though
        // equal objects still hash equal.
        result = prime * result + value.finishTime.toInt()
        result = prime * result + value.id.toInt()
        return result
    }

    companion object {
        private const val FIELD_FINISH_TIME: String = "finish_time"

        private const val FIELD_ID: String = "id"
    }
}
