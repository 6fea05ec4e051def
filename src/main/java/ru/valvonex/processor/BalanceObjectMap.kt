/*
 * Maps a user Balance, which holds a Float amount and two currency strings, to a Parcel in the
 * order balance, currency, currency_symbol. It also reads the same fields from JSON keys with the
 * same names. hashCode truncates the float, while equals compares it exactly, and both cover all
 * three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.user.Balance

class BalanceObjectMap : ObjectMap<Balance> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as Balance
        // The layout is a float followed by two strings, and read() mirrors it call for call;
        // reordering only one side swaps currency and currency_symbol with no error.
        parcel.writeFloat(obj.balance)
        parcel.writeString(obj.currency)
        parcel.writeString(obj.currency_symbol)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as Balance
        obj.balance = parcel.readFloat()
        obj.currency = parcel.readString()
        obj.currency_symbol = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1621279119
    }

    override fun getFieldsParameter(): String? {
        // These comma-separated names are exactly the three JSON keys handled in read(fieldName,
        // ...).
        return "balance,currency,currency_symbol"
    }

    public override fun create(): Balance {
        return Balance()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<Balance?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as Balance
        when (fieldName) {
            "balance" -> {
                obj.balance = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "currency" -> {
                obj.currency = parser.valueAsString
                return true
            }

            "currency_symbol" -> {
                obj.currency_symbol = parser.valueAsString
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): Balance {
        from as Balance
        val to = Balance()
        to.balance = from.balance
        to.currency = from.currency
        // The float is copied by value and the two strings by reference.
        to.currency_symbol = from.currency_symbol
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as Balance
        var result = 1
        // toInt drops the fraction, so 12.3 and 12.9 both add 12. Equal balances still truncate
        // alike. For example, 12.5 with both strings null hashes to (31 + 12) * 31 * 31 = 41323.
        result = 31 * result + obj.balance.toInt()
        result = 31 * result + (if ((obj.currency == null)) 0 else obj.currency!!.hashCode())
        result = 31 * result +
                (if ((obj.currency_symbol == null)) 0 else obj.currency_symbol.hashCode())
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as Balance
        // o must be a non-null Balance, because the cast throws on any other type and the !! below
        // throws on null.
        val otherObj = o as Balance?
        if (obj.balance != otherObj!!.balance) {
            return false
        }
        // Objects.equals counts two null currencies as equal and a null versus a non-null one as
        // different.
        if (!Objects.equals(obj.currency, otherObj.currency)) {
            return false
        }
        if (!Objects.equals(obj.currency_symbol, otherObj.currency_symbol)) {
            return false
        }
        return true
    }
}
