/*
 * Maps FnsStatus between a binary Parcel, JSON and in-memory copies, and supplies the equality and
 * hashing that the ObjectMap contract asks for. Parcel write and read walk the same nine fields in
 * the same alphabetical order with no keys, so the two methods must always change together. JSON
 * arrives one key per call. equals, hashCode and clone all cover the same nine fields and treat
 * the image array by its contents.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.Image
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.receipts.ReceiptStatus

class FnsStatusObjectMap : ObjectMap<FnsStatus> {

    override fun getCurrentVersion() = 2028553091

    /**
     * Reads by position in the exact sequence write emits. Adding, dropping or reordering a field
     * here without the same change in write shifts every later read onto the wrong data.
     */
    override fun read(receiver: Any, parcel: Parcel) {
        val r = receiver as FnsStatus
        r.background_image = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        r.currency = parcel.readString()
        r.fns_link = parcel.readString()
        r.object_type = Serializer.readEnum(parcel, ObjectType::class.java) as ObjectType?
        r.ownership_type = Serializer.readEnum(parcel, OwnershipType::class.java) as OwnershipType?
        r.price = parcel.readString()
        r.purchase_time = parcel.readString()
        r.status = Serializer.readEnum(parcel, ReceiptStatus::class.java) as ReceiptStatus?
        r.title = parcel.readString()
    }

    override fun write(receiver: Any, parcel: Parcel) {
        val r = receiver as FnsStatus
        Serializer.writeArray(parcel, r.background_image, Image::class.java)
        parcel.writeString(r.currency)
        parcel.writeString(r.fns_link)
        Serializer.writeEnum(parcel, r.object_type)
        Serializer.writeEnum(parcel, r.ownership_type)
        parcel.writeString(r.price)
        parcel.writeString(r.purchase_time)
        Serializer.writeEnum(parcel, r.status)
        parcel.writeString(r.title)
    }

    /**
     * Handles one JSON key per call, taking the parser's current value. Returns false for any
     * unlisted key so the caller can deal with it, and true once a field is set. Enums are
     * converted from the value's string form, and the image array may also use the optional node.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val r = receiver as FnsStatus
        when (key) {
            "purchase_time" -> r.purchase_time = jp.valueAsString
            "object_type" -> r.object_type = JacksonJsoner.readEnum(ObjectType::class.java, jp.valueAsString) as ObjectType?
            "status" -> r.status = JacksonJsoner.readEnum(ReceiptStatus::class.java, jp.valueAsString) as ReceiptStatus?
            "fns_link" -> r.fns_link = jp.valueAsString
            "ownership_type" -> r.ownership_type = JacksonJsoner.readEnum(OwnershipType::class.java, jp.valueAsString) as OwnershipType?
            "price" -> r.price = jp.valueAsString
            "title" -> r.title = jp.valueAsString
            "currency" -> r.currency = jp.valueAsString
            "background_image" -> r.background_image = JacksonJsoner.readArray(jp, node, Image::class.java) as Array<Image>?
            else -> return false
        }
        return true
    }

    /**
     * Comma-separated names of the nine fields. Only background_image carries a dotted suffix,
     * whose hyphen-separated names are Image sub-fields.
     */
    override fun getFieldsParameter(): String? = "currency,fns_link,object_type,ownership_type,price,purchase_time,status,title,background_image.content_format-id-path-type-url"

    /**
     * Folds the fields with multiplier 31 in the same order equals compares them, so equal values
     * hash equally. contentHashCode hashes the array by its elements, and a null array or null
     * field contributes 0. Enum hashes are identity-based, so the result holds only within one
     * process.
     */
    override fun hashCode(v: BaseValue): Int {
        val value = v as FnsStatus
        var result = 31 + value.background_image.contentHashCode()
        result = 31 * result + value.currency.hashCode()
        result = 31 * result + value.fns_link.hashCode()
        result = 31 * result + value.object_type.hashCode()
        result = 31 * result + value.ownership_type.hashCode()
        result = 31 * result + value.price.hashCode()
        result = 31 * result + value.purchase_time.hashCode()
        result = 31 * result + value.status.hashCode()
        result = 31 * result + value.title.hashCode()
        return result
    }

    /**
     * Both arguments must be FnsStatus, or a cast throws ClassCastException. contentEquals lets
     * two distinct arrays of equal images compare equal.
     */
    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as FnsStatus
        val other = o as FnsStatus
        return value.background_image.contentEquals(other.background_image)
                && value.currency == other.currency
                && value.fns_link == other.fns_link
                && value.object_type == other.object_type
                && value.ownership_type == other.ownership_type
                && value.price == other.price
                && value.purchase_time == other.purchase_time
                && value.status == other.status
                && value.title == other.title
    }

    /**
     * Only the image array goes through Copier.cloneArray. Strings and enums are assigned
     * directly, so the clone shares those references with the source.
     */
    override fun clone(from: Any): Any {
        val value = from as FnsStatus
        val result = FnsStatus()
        result.background_image = Copier.cloneArray(value.background_image, Image::class.java) as Array<Image>?
        result.currency = value.currency
        result.fns_link = value.fns_link
        result.object_type = value.object_type
        result.ownership_type = value.ownership_type
        result.price = value.price
        result.purchase_time = value.purchase_time
        result.status = value.status
        result.title = value.title
        return result
    }

    override fun create(): Any = FnsStatus()

    /**
     * Every slot of the returned FnsStatus array is null, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FnsStatus>(size) as Array<Any?>
}
