/*
 * Maps DomRuPurchaseResult, whose single boolean result is its whole state, between a Parcel, JSON
 * and in-memory copies, and provides equality and hashing on that one value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.domru.DomRuPurchaseResult

class DomRuPurchaseResultObjectMap : ObjectMap<DomRuPurchaseResult> {
    override fun getCurrentVersion() = 411999259
    override fun getFieldsParameter() = "result"

    override fun create(): DomRuPurchaseResult = DomRuPurchaseResult()

    override fun read(to: Any, parcel: Parcel) {
        to as DomRuPurchaseResult
        to.result = parcel.readBoolean()
    }

    /**
     * Only the name "result" is accepted; any other field returns false and leaves the object
     * unchanged.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as DomRuPurchaseResult
        when (fieldName) {
            "result" -> {
                to.result = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    /**
     * Writes the single boolean that read(Parcel) consumes, so both sides stay exactly one value
     * long.
     */
    override fun write(from: Any, parcel: Parcel) {
        from as DomRuPurchaseResult
        parcel.writeBoolean(from.result)
    }

    override fun clone(from: Any): Any {
        from as DomRuPurchaseResult
        val clone = DomRuPurchaseResult()
        clone.result = from.result
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DomRuPurchaseResult>(size)

    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as DomRuPurchaseResult
        other as DomRuPurchaseResult
        if (thiz.result != other.result) {
            return false
        }
        return true
    }

    /**
     * With one boolean the hash has exactly two possible values: 31*1+1231 = 1262 for true and
     * 31*1+1237 = 1268 for false.
     */
    override fun hashCode(thiz: BaseValue): Int {
        thiz as DomRuPurchaseResult
        var hash = 1
        hash = 31 * hash + if (thiz.result) 1231 else 1237
        return hash
    }
}
