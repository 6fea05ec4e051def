/*
 * Maps a CardState of four strings, two booleans and a long id between object, Parcel and JSON,
 * and gives it field-by-field clone, equality and hash. Every field is a string or a primitive
 * value, so clone copies them by assignment and needs no Copier. write and read keep the Parcel
 * order bank, cardNumber, cardSystem, expired, expiring, expiryDate, id.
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
import ru.valvonex.models.screen.state.CardState

/**
 * Maps CardState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CardStateObjectMap : ObjectMap<CardState> {
    override fun create(): Any = CardState()

    override fun createArray(size: Int): Array<CardState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as CardState
        val c = CardState()
        c.bank = o.bank
        c.cardNumber = o.cardNumber
        c.cardSystem = o.cardSystem
        c.expired = o.expired
        c.expiring = o.expiring
        c.expiryDate = o.expiryDate
        c.id = o.id
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CardState
        val other = obj as CardState
        return o.bank == other.bank
                && o.cardNumber == other.cardNumber
                && o.cardSystem == other.cardSystem
                && o.expired == other.expired
                && o.expiring == other.expiring
                && o.expiryDate == other.expiryDate
                && o.id == other.id
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as CardState
        var result = 1
        result = result * 31 + Objects.hashCode(o.bank)
        result = result * 31 + Objects.hashCode(o.cardNumber)
        result = result * 31 + Objects.hashCode(o.cardSystem)
        result = result * 31 + o.expired.hashCode()
        result = result * 31 + o.expiring.hashCode()
        result = result * 31 + Objects.hashCode(o.expiryDate)
        // Long.hashCode xors the high and low 32 bits, so id 5 contributes 5. The two booleans
        // before it add 1231 for true or 1237 for false.
        result = result * 31 + o.id.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CardState
        parcel.writeString(o.bank)
        parcel.writeString(o.cardNumber)
        parcel.writeString(o.cardSystem)
        parcel.writeBoolean(o.expired)
        parcel.writeBoolean(o.expiring)
        parcel.writeString(o.expiryDate)
        // id goes out as a full 64-bit long and must be read back with readLong. Using writeInt or
        // readInt on only one side would take the wrong number of bytes.
        parcel.writeLong(o.id)
    }

    /**
     * Mirrors write: the three strings, then the two booleans, then expiryDate and the long id,
     * each with the matching read call.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CardState
        o.bank = parcel.readString()
        o.cardNumber = parcel.readString()
        o.cardSystem = parcel.readString()
        o.expired = parcel.readBoolean()
        o.expiring = parcel.readBoolean()
        o.expiryDate = parcel.readString()
        o.id = parcel.readLong()
    }

    /**
     * bank, cardNumber, cardSystem and expiryDate come from parser.valueAsString, so a numeric
     * JSON cardNumber such as 1234 is kept as the text "1234". id goes through
     * JacksonJsoner.tryParseLong and the two flags through tryParseBoolean.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CardState
        when (name) {
            "bank" -> o.bank = parser.valueAsString
            "cardNumber" -> o.cardNumber = parser.valueAsString
            "cardSystem" -> o.cardSystem = parser.valueAsString
            "expired" -> o.expired = JacksonJsoner.tryParseBoolean(parser)
            "expiring" -> o.expiring = JacksonJsoner.tryParseBoolean(parser)
            "expiryDate" -> o.expiryDate = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "bank,cardNumber,cardSystem,expired,expiring,expiryDate,id"

    override fun getCurrentVersion(): Int = -1142665455
}
