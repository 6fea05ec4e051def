/*
 * Converts ExistTransaction, whose only property is psTransactionId, between a Parcel, JSON under
 * the ps_transaction_id key, and copies, and bases equality and hashing on that one string. The
 * read, write, clone, equals and hashCode methods cast their argument to ExistTransaction first,
 * so passing another type throws.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ExistTransaction

class ExistTransactionObjectMap : ObjectMap<ExistTransaction> {
    override fun create(): ExistTransaction {
        return ExistTransaction()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ExistTransaction>(size)
    }
    override fun getCurrentVersion(): Int {
        return 366142910
    }
    override fun getFieldsParameter(): String? {
        return "ps_transaction_id"
    }
    override fun read(obj: Any, parcel: Parcel) {
        obj as ExistTransaction
        obj.psTransactionId = parcel.readString()
    }
    override fun read(
        fieldKey: String,
        obj: Any,
        p: JsonParser,
        runtTimeType: JsonNode
    ): Boolean {
        obj as ExistTransaction
        when (fieldKey) {
            "ps_transaction_id" -> obj.psTransactionId = p.valueAsString
            else -> return false
        }
        return true
    }
    override fun write(obj: Any, parcel: Parcel) {
        obj as ExistTransaction
        parcel.writeString(obj.psTransactionId)
    }
    override fun clone(`object`: Any): ExistTransaction {
        `object` as ExistTransaction
        val result = ExistTransaction()
        result.psTransactionId = `object`.psTransactionId
        return result
    }
    override fun equals(baseValue: BaseValue?, baseValue1: Any?): Boolean {
        baseValue as ExistTransaction
        baseValue1 as ExistTransaction
        // Objects.equals treats two null ids as equal and never matches a null id against a
        // non-null one.
        return Objects.equals(baseValue.psTransactionId, baseValue1.psTransactionId)
    }
    override fun hashCode(baseValue: BaseValue?): Int {
        baseValue as ExistTransaction
        var result = 1
        // Objects.hashCode maps a null id to 0, so an ExistTransaction with no id hashes to 31 * 1
        // + 0 = 31.
        result = 31 * result + Objects.hashCode(baseValue.psTransactionId)
        return result
    }
}
