/*
 * Maps a BankCardState, which holds bank name, card number, expiry date, a Long id and a PsType
 * enum, to a Parcel and from JSON, with copy, hash and equality over the same five fields. The
 * parcel layout is three strings, then a long, then the enum. The enum goes through Serializer and
 * must stay last in both write and read. In JSON, psType arrives as text and
 * JacksonJsoner.readEnum turns it into a PsType.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.BankCardState

class BankCardStateObjectMap : ObjectMap<BankCardState> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BankCardState
        parcel.writeString(obj.bank)
        parcel.writeString(obj.cardNumber)
        parcel.writeString(obj.expiryDate)
        parcel.writeLong(obj.id)
        // This writeEnum pairs with the readEnum call in read(), and both come after the long id;
        // moving either one alone breaks the layout.
        Serializer.writeEnum(parcel, obj.psType)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BankCardState
        obj.bank = parcel.readString()
        obj.cardNumber = parcel.readString()
        obj.expiryDate = parcel.readString()
        obj.id = parcel.readLong()
        // The PsType class object tells Serializer which enum type to rebuild from the parcel.
        obj.psType = Serializer.readEnum(parcel, PsType::class.java)
    }

    override fun getCurrentVersion(): Int {
        return -1349165374
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BankCardState {
        return BankCardState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BankCardState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BankCardState
        when (fieldName) {
            "psType" -> {
                // The token's text is what reaches readEnum, together with the PsType class, so
                // the enum is matched from its string form.
                obj.psType = JacksonJsoner.readEnum(PsType::class.java, parser.valueAsString)
                return true
            }

            "expiryDate" -> {
                obj.expiryDate = parser.valueAsString
                return true
            }

            "id" -> {
                // The Long id is parsed through JacksonJsoner rather than taken as text like the
                // string fields.
                obj.id = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "bank" -> {
                obj.bank = parser.valueAsString
                return true
            }

            "cardNumber" -> {
                obj.cardNumber = parser.valueAsString
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BankCardState {
        from as BankCardState
        val to = BankCardState()
        // All five fields are copied into a new instance, with the strings and the enum shared by
        // reference.
        to.bank = from.bank
        to.cardNumber = from.cardNumber
        to.expiryDate = from.expiryDate
        to.id = from.id
        to.psType = from.psType
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BankCardState
        var result = 1
        result = 31 * result + (if ((obj.bank == null)) 0 else obj.bank!!.hashCode())
        result = 31 * result + (if ((obj.cardNumber == null)) 0 else obj.cardNumber!!.hashCode())
        result = 31 * result + (if ((obj.expiryDate == null)) 0 else obj.expiryDate!!.hashCode())
        // toInt keeps only the low 32 bits, so ids 1 and 4294967297 both add 1. equals still tells
        // them apart through its full Long comparison.
        result = 31 * result + obj.id.toInt()
        // A null psType adds 0, the same as the null string fields.
        result = 31 * result + (if ((obj.psType == null)) 0 else obj.psType!!.hashCode())
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BankCardState
        // o must be a non-null BankCardState, because the cast throws on any other type and the !!
        // below throws on null.
        val otherObj = o as BankCardState?
        if (!Objects.equals(obj.bank, otherObj!!.bank)) {
            return false
        }
        if (!Objects.equals(obj.cardNumber, otherObj.cardNumber)) {
            return false
        }
        if (!Objects.equals(obj.expiryDate, otherObj.expiryDate)) {
            return false
        }
        if ((obj.id != otherObj.id)) {
            return false
        }
        // Enum values are compared through Objects.equals, so two null psType values count as
        // equal.
        if (!Objects.equals(obj.psType, otherObj.psType)) {
            return false
        }
        return true
    }
}
