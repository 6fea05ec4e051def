/*
 * Maps PaymentMethodListItemState, a card state plus a subscription flag, for the mapping layer.
 * It builds single instances and arrays, copies, compares, hashes and prints them, and moves them
 * through a Parcel or a JSON parser. The Parcel write and read handle the two fields in the same
 * order, because read takes values back by position. clone, equals and hashCode all cover the same
 * two fields, so objects that compare equal also get equal hashes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.PaymentMethodListItemState

class PaymentMethodListItemStateObjectMap : ObjectMap<PaymentMethodListItemState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 718192519
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodListItemState>(size)
    }

    override fun create(): PaymentMethodListItemState {
        return PaymentMethodListItemState()
    }

    override fun clone(obj: Any): PaymentMethodListItemState {
        obj as PaymentMethodListItemState
        val newInstance = create()
        // The card state goes through Copier.cloneObject with its class, while the boolean flag is
        // copied as a plain value.
        newInstance.cardState = Copier.cloneObject(obj.cardState, BankCardState::class.java)
        newInstance.isUsedForSubscription = obj.isUsedForSubscription
        return newInstance
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PaymentMethodListItemState
        obj2 as PaymentMethodListItemState
        return obj1.cardState == obj2.cardState &&
                obj1.isUsedForSubscription == obj2.isUsedForSubscription
    }

    override fun toString(obj: PaymentMethodListItemState): String {
        return "{ _class_=ru.valvonex.models.screen.state.PaymentMethodListItemState, " +
                "cardState=" + obj.cardState +
                ", isUsedForSubscription=" + obj.isUsedForSubscription +
                " }"
    }

    /**
     * Uses the 31-multiplier pattern, with 1231 and 1237 standing for true and false as in
     * Boolean.hashCode. For a null card state and a true flag: hash goes 1, then 31*1+0 = 31, then
     * 31*31+1231 = 2192.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PaymentMethodListItemState
        var hash = 1
        val prime = 31
        hash = prime * hash + (if (obj.cardState == null) 0 else obj.cardState.hashCode())
        hash = prime * hash + (if (obj.isUsedForSubscription) 1231 else 1237)
        return hash
    }

    /**
     * Must keep the same order as the Parcel read below, card state first and flag second;
     * swapping them in one method only would feed each value into the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as PaymentMethodListItemState
        Serializer.write(parcel, obj.cardState, BankCardState::class.java)
        Serializer.writeBoolean(parcel, obj.isUsedForSubscription)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PaymentMethodListItemState
        obj.cardState = Serializer.read(parcel, BankCardState::class.java)
        obj.isUsedForSubscription = Serializer.readBoolean(parcel)
    }

    /**
     * Handles one JSON field by name and returns true once it has set that field; any other name
     * leaves obj unchanged and returns false.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as PaymentMethodListItemState
        when(fieldName) {
            "cardState" -> {
                obj.cardState = JacksonJsoner.readObject(jp, parentNode, BankCardState::class.java)
                return true
            }
            "isUsedForSubscription" -> {
                obj.isUsedForSubscription = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

}
