/*
 * Maps PaymentMethodListState, whose only field is an array of PaymentMethodListItemState, for the
 * mapping layer. Work on each element goes to the item type. Cloning uses Copier.cloneArray with
 * the item class. Equality, hashing and printing use Kotlin's array content functions, which call
 * each element's own equals, hashCode and toString. Parcel and JSON transfer go through the array
 * helpers of Serializer and JacksonJsoner, again with the item class.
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
import ru.valvonex.models.screen.state.PaymentMethodListItemState
import ru.valvonex.models.screen.state.PaymentMethodListState

class PaymentMethodListStateObjectMap : ObjectMap<PaymentMethodListState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1282253105
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodListState>(size)
    }

    override fun create(): PaymentMethodListState {
        return PaymentMethodListState()
    }

    override fun clone(obj: Any): PaymentMethodListState {
        obj as PaymentMethodListState
        val newInstance = create()
        newInstance.list = Copier.cloneArray(obj.list, PaymentMethodListItemState::class.java)
        return newInstance
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as PaymentMethodListState
        obj2 as PaymentMethodListState
        // contentEquals compares element by element, so two states holding different array
        // instances with equal items still count as equal.
        return obj1.list.contentEquals(obj2.list)
    }

    override fun toString(obj: PaymentMethodListState): String {
        return "{ _class_=ru.valvonex.models.screen.state.PaymentMethodListState, " +
                "list=" + obj.list.contentToString() +
                " }"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PaymentMethodListState
        var hash = 1
        val prime = 31
        // With one field the result is 31 plus the content hash of the list; an empty array has a
        // content hash of 1, which gives 32.
        hash = prime * hash + obj.list.contentHashCode()
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PaymentMethodListState
        Serializer.writeArray(parcel, obj.list, PaymentMethodListItemState::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PaymentMethodListState
        obj.list = Serializer.readArray(parcel, PaymentMethodListItemState::class.java)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as PaymentMethodListState
        when(fieldName) {
            "list" -> {
                // Only the name "list" is accepted; every other field name falls through to return
                // false and leaves the list as it was.
                obj.list = JacksonJsoner.readArray(jp, parentNode, PaymentMethodListItemState::class.java)
                return true
            }
        }
        return false
    }

}
