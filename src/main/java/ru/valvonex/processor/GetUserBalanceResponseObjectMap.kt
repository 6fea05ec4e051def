/*
 * Adapts GetUserBalanceResponse to the ObjectMap contract for its nine fields: eight strings and a
 * Long id. Parcel read and write visit the fields in one fixed order (b2b, b2c, bonus, cookies,
 * currency, currency_symbol, discount, id, total), so the two methods must change together. JSON
 * reading matches property names exactly as spelled in the model and parses id with
 * JacksonJsoner.tryParseLong and the rest as strings. Hashing and equality cover every field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.profit.GetUserBalanceResponse

class GetUserBalanceResponseObjectMap : ObjectMap<GetUserBalanceResponse> {

    override fun getCurrentVersion() = 757262899

    override fun create() = GetUserBalanceResponse()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GetUserBalanceResponse>(size)

    /**
     * Each field is copied by reference, which is enough here because strings and a boxed Long
     * cannot be mutated.
     */
    override fun clone(from: Any?): Any {
        val response = from as GetUserBalanceResponse
        val to = GetUserBalanceResponse()
        to.b2b = response.b2b
        to.b2c = response.b2c
        to.bonus = response.bonus
        to.cookies = response.cookies
        to.currency = response.currency
        to.currency_symbol = response.currency_symbol
        to.discount = response.discount
        to.id = response.id
        to.total = response.total
        return to
    }

    override fun read(dst: Any?, parcel: Parcel) {
        val response = dst as GetUserBalanceResponse
        response.b2b = parcel.readString()
        response.b2c = parcel.readString()
        response.bonus = parcel.readString()
        response.cookies = parcel.readString()
        response.currency = parcel.readString()
        response.currency_symbol = parcel.readString()
        response.discount = parcel.readString()
        // id is the only non-string field, and it sits between discount and total in both read and
        // write.
        response.id = parcel.readLong()
        response.total = parcel.readString()
    }

    override fun read(
        fieldName: String,
        dst: Any?,
        jp: JsonParser,
        root: JsonNode,
    ): Boolean {
        // The cast shadows the parameter; a value of another type makes it throw
        // ClassCastException.
        val dst = dst as GetUserBalanceResponse
        when (fieldName) {
            "b2b" -> { dst.b2b = jp.valueAsString; return true }
            "b2c" -> { dst.b2c = jp.valueAsString; return true }
            "bonus" -> { dst.bonus = jp.valueAsString; return true }
            "cookies" -> { dst.cookies = jp.valueAsString; return true }
            "currency" -> { dst.currency = jp.valueAsString; return true }
            "currency_symbol" -> { dst.currency_symbol = jp.valueAsString; return true }
            "discount" -> { dst.discount = jp.valueAsString; return true }
            "id" -> { dst.id = JacksonJsoner.tryParseLong(jp); return true }
            "total" -> { dst.total = jp.valueAsString; return true }
        }
        // Unlisted names return false so the caller can deal with them.
        return false
    }

    override fun write(src: Any?, parcel: Parcel) {
        val response = src as GetUserBalanceResponse
        parcel.writeString(response.b2b)
        parcel.writeString(response.b2c)
        parcel.writeString(response.bonus)
        parcel.writeString(response.cookies)
        parcel.writeString(response.currency)
        parcel.writeString(response.currency_symbol)
        parcel.writeString(response.discount)
        parcel.writeLong(response.id)
        parcel.writeString(response.total)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val response = `object` as GetUserBalanceResponse
        // Each step adds a field's hash and then multiplies by 31, with Int overflow wrapping;
        // with b2b and b2c both null, the running value goes 961 and then 29791.
        var result = (Objects.hashCode(response.b2b) + 31) * 31
        result = (Objects.hashCode(response.b2c) + result) * 31
        result = (Objects.hashCode(response.bonus) + result) * 31
        result = (Objects.hashCode(response.cookies) + result) * 31
        result = (Objects.hashCode(response.currency) + result) * 31
        result = (Objects.hashCode(response.currency_symbol) + result) * 31
        result = (Objects.hashCode(response.discount) + result) * 31
        // The id contributes its truncated low 32 bits
        result = (result + (response.id?.toInt() ?: 0)) * 31
        // total is added last with no trailing multiplication, so it is the only term not scaled
        // by 31.
        return Objects.hashCode(response.total) + result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val response = value as GetUserBalanceResponse
        val otherResponse = other as GetUserBalanceResponse
        // == on these nullable values treats two nulls as equal and compares the Long id by value.
        return response.b2b == otherResponse.b2b &&
            response.b2c == otherResponse.b2c &&
            response.bonus == otherResponse.bonus &&
            response.cookies == otherResponse.cookies &&
            response.currency == otherResponse.currency &&
            response.currency_symbol == otherResponse.currency_symbol &&
            response.discount == otherResponse.discount &&
            response.id == otherResponse.id &&
            response.total == otherResponse.total
    }

    /**
     * Returns null, unlike the unfinished-response map, which lists its JSON names.
     */
    override fun getFieldsParameter(): String? = null

}
