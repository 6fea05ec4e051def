/*
 * Maps BaseReceipt, which holds four strings and three enums (ObjectType, OwnershipType,
 * ReceiptStatus), to and from a Parcel and a JSON stream, and gives copying, equality and hashing
 * over all seven. Strings pass straight to and from the Parcel or parser. Each enum goes through
 * Serializer for the Parcel and through JacksonJsoner.readEnum for JSON. The Parcel path relies on
 * read and write visiting the properties in one shared alphabetical sequence, while the JSON path
 * matches keys by name. getFieldsParameter lists the seven JSON key names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.receipts.BaseReceipt
import ru.valvonex.models.receipts.ReceiptStatus

class BaseReceiptObjectMap : ObjectMap<BaseReceipt> {
    override fun getCurrentVersion() = -443842590

    /**
     * The three enum reads sit between string reads, and each names its own enum class. The class
     * passed at each position must match the property that write put at that position, or position
     * and type drift apart.
     */
    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseReceipt).let {
            it.currency = parcel.readString()
            it.object_type = Serializer.readEnum(parcel, ObjectType::class.java)
            it.ownership_type = Serializer.readEnum(parcel, OwnershipType::class.java)
            it.price = parcel.readString()
            it.purchase_time = parcel.readString()
            it.status = Serializer.readEnum(parcel, ReceiptStatus::class.java)
            it.title = parcel.readString()
        }
    }

    /**
     * Same order as read: currency, object_type, ownership_type, price, purchase_time, status,
     * title.
     */
    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BaseReceipt).let {
            parcel.writeString(it.currency)
            Serializer.writeEnum(parcel, it.object_type)
            Serializer.writeEnum(parcel, it.ownership_type)
            parcel.writeString(it.price)
            parcel.writeString(it.purchase_time)
            Serializer.writeEnum(parcel, it.status)
            parcel.writeString(it.title)
        }
    }

    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BaseReceipt).let {
            // price and purchase_time are kept as the raw strings from the parser, with no numeric
            // or date parsing here. The three enum keys are resolved from their text value by
            // JacksonJsoner.readEnum, and unknown keys return false.
            when (field) {
                "currency" -> it.currency = jp.valueAsString
                "object_type" -> it.object_type = JacksonJsoner.readEnum(ObjectType::class.java, jp.valueAsString)
                "ownership_type" -> it.ownership_type = JacksonJsoner.readEnum(OwnershipType::class.java, jp.valueAsString)
                "price" -> it.price = jp.valueAsString
                "purchase_time" -> it.purchase_time = jp.valueAsString
                "status" -> it.status = JacksonJsoner.readEnum(ReceiptStatus::class.java, jp.valueAsString)
                "title" -> it.title = jp.valueAsString
                else -> return false
            }
        }
        return true
    }

    /**
     * Copies all seven references into a new BaseReceipt. The strings and enum constants are
     * shared, and reassigning a property on the copy does not affect the source.
     */
    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BaseReceipt =
        (o as BaseReceipt).let { o ->
            BaseReceipt().also {
                it.currency = o.currency
                it.object_type = o.object_type
                it.ownership_type = o.ownership_type
                it.price = o.price
                it.purchase_time = o.purchase_time
                it.status = o.status
                it.title = o.title
            }
        }

    override fun create() = BaseReceipt()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BaseReceipt>(size)

    /**
     * Uses == on every property: content equality for the strings and identity for the enums. Both
     * arguments must be BaseReceipt instances, because anything else, null included, fails at the
     * cast.
     */
    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BaseReceipt).let { l ->
            (rObject as BaseReceipt).let { r ->
                l.currency == r.currency &&
                    l.object_type == r.object_type &&
                    l.ownership_type == r.ownership_type &&
                    l.price == r.price &&
                    l.purchase_time == r.purchase_time &&
                    l.status == r.status &&
                    l.title == r.title
            }
        }
    )

    /**
     * Uses the same 31-step fold as the other maps. The enums go through Objects.hashCode, which
     * gives 0 when an enum property is null.
     */
    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BaseReceipt).let {
            var result = 1
            result = 31 * result + Objects.hashCode(it.currency)
            result = 31 * result + Objects.hashCode(it.object_type)
            result = 31 * result + Objects.hashCode(it.ownership_type)
            result = 31 * result + Objects.hashCode(it.price)
            result = 31 * result + Objects.hashCode(it.purchase_time)
            result = 31 * result + Objects.hashCode(it.status)
            31 * result + Objects.hashCode(it.title)
        }
    )

    @Suppress("StringLiteralDuplication")
    override fun getFieldsParameter(): String? {
        val stringBuilder = StringBuilder()
        // Produces "currency,object_type,ownership_type,price,purchase_time,status,title", with
        // the same names and order as the JSON keys handled above.
        stringBuilder.append("currency")
            .append(',').append("object_type")
            .append(',').append("ownership_type")
            .append(',').append("price")
            .append(',').append("purchase_time")
            .append(',').append("status")
            .append(',').append("title")
        return stringBuilder.toString()
    }
}
