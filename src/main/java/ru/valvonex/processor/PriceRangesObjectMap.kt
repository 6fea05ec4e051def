/*
 * Maps PriceRanges between JSON, a Parcel and copies: a currency string, an integer discount and
 * two nested Price values, price and userPrice. The nested prices are handed to JacksonJsoner,
 * Serializer and Copier by class rather than walked field by field here. The Parcel layout is
 * currency, discount, price, userPrice, and read must consume it in exactly that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.Price
import ru.valvonex.models.billing.PriceRanges

class PriceRangesObjectMap : ObjectMap<PriceRanges> {
    override fun create(): PriceRanges {
        return PriceRanges()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PriceRanges>(i)
    }

    /**
     * JSON names are snake_case (discount_on_cheapest_price, user_price) while the properties are
     * camelCase. Any unlisted name returns false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as PriceRanges
        if ("currency" == fieldName) {
            `object`.currency = parser.valueAsString
            return true
        }
        if ("discount_on_cheapest_price" == fieldName) {
            // Parsed through tryParseInteger rather than taken as the token's text, so the
            // conversion rules for this integer are those of JacksonJsoner.
            `object`.discountOnCheapestPrice = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if ("price" == fieldName) {
            `object`.price = JacksonJsoner.readObject(parser, node, Price::class.java) as Price?
            return true
        }
        if ("user_price" == fieldName) {
            `object`.userPrice = JacksonJsoner.readObject(parser, node, Price::class.java) as Price?
            return true
        }
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PriceRanges
        `object`.currency = parcel.readString()
        // This is the int written by writeInt. The two nested prices that follow are read through
        // Serializer in the order they were written, price before userPrice.
        `object`.discountOnCheapestPrice = parcel.readInt()
        `object`.price = Serializer.read(parcel, Price::class.java) as Price?
        `object`.userPrice = Serializer.read(parcel, Price::class.java) as Price?
    }

    override fun getCurrentVersion(): Int {
        return 1931738996
    }

    /**
     * Entries are separated by commas. A dotted entry such as price.max-min names the nested field
     * price, with its subfields max and min joined by hyphens.
     */
    override fun getFieldsParameter(): String {
        return "currency,discount_on_cheapest_price,price.max-min,user_price.max-min"
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PriceRanges
        parcel.writeString(`object`.currency)
        parcel.writeInt(`object`.discountOnCheapestPrice)
        Serializer.write(parcel, `object`.price, Price::class.java)
        Serializer.write(parcel, `object`.userPrice, Price::class.java)
    }

    override fun clone(`object`: Any): PriceRanges {
        `object` as PriceRanges
        val result = PriceRanges()
        result.currency = `object`.currency
        // The integer is passed through Copier with its boxed class Int::class.javaObjectType.
        // Currency is assigned directly because it is a string.
        result.discountOnCheapestPrice = Copier.cloneObject(Int::class.javaObjectType, `object`.discountOnCheapestPrice)
        result.price = Copier.cloneObject(Price::class.java, `object`.price)
        result.userPrice = Copier.cloneObject(Price::class.java, `object`.userPrice)
        return result
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so equal ranges give
     * equal hashes. Null fields contribute 0 through Objects.hashCode.
     */
    override fun hashCode(value: BaseValue): Int {
        val ranges = value as PriceRanges
        var result = 1
        result = 31 * result + Objects.hashCode(ranges.currency)
        result = 31 * result + Objects.hashCode(ranges.discountOnCheapestPrice)
        result = 31 * result + Objects.hashCode(ranges.price)
        result = 31 * result + Objects.hashCode(ranges.userPrice)
        return result
    }

    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val ranges = value as PriceRanges
        val other = `object` as PriceRanges
        return Objects.equals(ranges.currency, other.currency)
                && Objects.equals(ranges.discountOnCheapestPrice, other.discountOnCheapestPrice)
                && Objects.equals(ranges.price, other.price)
                && Objects.equals(ranges.userPrice, other.userPrice)
    }
}
