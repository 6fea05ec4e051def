/*
 * Maps PurchaseOptionsCashbackState, whose only property is the string cashbackInformer, between
 * Parcel, JSON, copies and text. It defines equality and hashing on that string alone. Parcel read
 * and write each move exactly one string, so that single value is the whole stream format.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PurchaseOptionsCashbackState

public final class PurchaseOptionsCashbackStateObjectMap : ObjectMap<PurchaseOptionsCashbackState> {
    override fun getFieldsParameter(): String? =
        null

    override fun create(): PurchaseOptionsCashbackState = PurchaseOptionsCashbackState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PurchaseOptionsCashbackState>(count)

    /**
     * A string is immutable, so assigning it directly gives a copy with nothing shared that could
     * change.
     */
    override fun clone(source: Any): PurchaseOptionsCashbackState {
        source as PurchaseOptionsCashbackState
        val objectTo: PurchaseOptionsCashbackState = create()
        objectTo.cashbackInformer = source.cashbackInformer
        return objectTo
    }

    /**
     * Reads the one string that write emitted; interning lets repeated values share one instance,
     * and null stays null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PurchaseOptionsCashbackState
        obj.cashbackInformer = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PurchaseOptionsCashbackState
        parcel.writeString(obj.cashbackInformer)
    }

    /**
     * Only the key cashbackInformer is recognised; any other key returns false and leaves obj
     * unchanged.
     */
    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as PurchaseOptionsCashbackState
        return when (fieldName) {
            "cashbackInformer" -> {
                obj.cashbackInformer = json.valueAsString?.intern()
                true
            }
            else -> false
        }
    }

    /**
     * With a null cashbackInformer the result is 1 * 31 + 0 = 31; otherwise it is 31 plus the
     * string's hashCode, which can wrap around Int.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PurchaseOptionsCashbackState
        var hashCode = 1
        hashCode = hashCode * 31 + obj.cashbackInformer.hashCode()
        return hashCode
    }

    /**
     * Two states are equal exactly when their strings are equal by ==, with two nulls counting as
     * equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PurchaseOptionsCashbackState
        obj2 as PurchaseOptionsCashbackState
        if (obj1.cashbackInformer != obj2.cashbackInformer) return false
        return true
    }

    /**
     * Gives, for example, { _class_=ru.valvonex.models.screen.state.PurchaseOptionsCashbackState,
     * cashbackInformer=null } when the string is null.
     */
    override fun toString(obj: PurchaseOptionsCashbackState): String {
        val sb = StringBuilder()
                .append("{ ")
                .append("_class_=ru.valvonex.models.screen.state.PurchaseOptionsCashbackState, ")
                .append("cashbackInformer=").append(obj.cashbackInformer).append(" }")
        return sb.toString()
    }

    override fun getCurrentVersion(): Int = 366142910
}
