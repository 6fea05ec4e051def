/*
 * Converts BankCardItemState, which holds a nested CardState and two boolean flags, between its
 * object form, a Parcel and JSON fields. It also supplies copying, equality and hashing over all
 * three. The CardState is never handled field by field here. Clone, write, read and the JSON read
 * each pass it to Copier, Serializer or JacksonJsoner together with CardState::class.java.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BankCardItemState
import ru.valvonex.models.screen.state.CardState

/**
 * Maps BankCardItemState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class BankCardItemStateObjectMap : ObjectMap<BankCardItemState> {
    override fun create(): Any = BankCardItemState()

    override fun createArray(size: Int): Array<BankCardItemState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as BankCardItemState
        val c = BankCardItemState()
        // cardState is copied through Copier.cloneObject with its class, unlike the two flags,
        // which are assigned directly.
        c.cardState = Copier.cloneObject(o.cardState, CardState::class.java)
        c.isUsedForSubscription = o.isUsedForSubscription
        c.showActivate = o.showActivate
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as BankCardItemState
        val other = obj as BankCardItemState
        // cardState is compared with ==, which calls CardState's own equals and counts two nulls
        // as equal.
        return o.cardState == other.cardState
                && o.isUsedForSubscription == other.isUsedForSubscription
                && o.showActivate == other.showActivate
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as BankCardItemState
        var result = 1
        // Objects.hashCode gives 0 for a null cardState, so a state without a card still hashes
        // without error.
        result = result * 31 + Objects.hashCode(o.cardState)
        result = result * 31 + o.isUsedForSubscription.hashCode()
        result = result * 31 + o.showActivate.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as BankCardItemState
        // The nested object is written first, so read must finish Serializer.read for CardState
        // before taking the two booleans.
        Serializer.write(parcel, o.cardState, CardState::class.java)
        parcel.writeBoolean(o.isUsedForSubscription)
        parcel.writeBoolean(o.showActivate)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as BankCardItemState
        o.cardState = Serializer.read(parcel, CardState::class.java)
        o.isUsedForSubscription = parcel.readBoolean()
        o.showActivate = parcel.readBoolean()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as BankCardItemState
        // Only cardState uses the JsonNode, which JacksonJsoner.readObject receives together with
        // the parser.
        when (name) {
            "cardState" -> o.cardState = JacksonJsoner.readObject(parser, node, CardState::class.java)
            "isUsedForSubscription" -> o.isUsedForSubscription = JacksonJsoner.tryParseBoolean(parser)
            "showActivate" -> o.showActivate = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "cardState,isUsedForSubscription,showActivate"

    override fun getCurrentVersion(): Int = -797778206
}
