/*
 * Maps the FnsReceipt model for the mapping framework. A receipt has text fields for currency,
 * price, purchase time and title, a numeric id, three enum fields and an optional poster Image.
 * Enums travel through Serializer.readEnum and writeEnum on the Parcel, and through
 * JacksonJsoner.readEnum from their JSON string. The poster image is passed to Serializer and
 * JacksonJsoner.readObject with the Image class. Unlike the maps that return null, this one
 * reports a field list from getFieldsParameter, and Parcel read and write walk the fields in the
 * same fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.Image
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.models.receipts.ReceiptStatus

class FnsReceiptObjectMap : ObjectMap<FnsReceipt> {
    override fun create(): Any {
        return FnsReceipt()
    }

    override fun clone(o: Any): Any {
        val model = o as FnsReceipt
        val result = FnsReceipt()
        result.currency = model.currency
        result.id = model.id
        result.object_type = model.object_type
        result.ownership_type = model.ownership_type
        // Only poster_image goes through Copier; the strings, the id and the enum values are
        // assigned directly.
        result.poster_image = ru.valvonex.mapping.Copier.cloneObject(Image::class.java, model.poster_image)
        result.price = model.price
        result.purchase_time = model.purchase_time
        result.status = model.status
        result.title = model.title
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FnsReceipt?>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        val o1 = obj1 as FnsReceipt
        val o2 = obj2 as FnsReceipt
        // Every field takes part. The id is compared with ==, while the other fields use
        // Objects.equals, which counts two nulls as equal.
        return java.util.Objects.equals(o1.currency, o2.currency) and
                (o1.id == o2.id) and
                java.util.Objects.equals(o1.object_type, o2.object_type) and
                java.util.Objects.equals(o1.ownership_type, o2.ownership_type) and
                java.util.Objects.equals(o1.poster_image, o2.poster_image) and
                java.util.Objects.equals(o1.price, o2.price) and
                java.util.Objects.equals(o1.purchase_time, o2.purchase_time) and
                java.util.Objects.equals(o1.status, o2.status) and
                java.util.Objects.equals(o1.title, o2.title)
    }

    override fun getCurrentVersion(): Int = 1278404522

	override fun hashCode(value: BaseValue): Int {
		val v = value as FnsReceipt
		var result = 31 + java.util.Objects.hashCode(v.currency)
		// toInt keeps only the low 32 bits of the id. For example, ids 1 and 4294967297 add the
		// same amount to the hash.
		result = 31 * result + v.id.toInt()
		result = 31 * result + java.util.Objects.hashCode(v.object_type)
		result = 31 * result + java.util.Objects.hashCode(v.ownership_type)
		result = 31 * result + java.util.Objects.hashCode(v.poster_image)
		result = 31 * result + java.util.Objects.hashCode(v.price)
		result = 31 * result + java.util.Objects.hashCode(v.purchase_time)
		result = 31 * result + java.util.Objects.hashCode(v.status)
		result = 31 * result + java.util.Objects.hashCode(v.title)
		return result
	}
	override fun getFieldsParameter(): String? {
		// Returns a comma-separated list of this model's field names. The poster_image entry names
		// its own subfields after a dot, joined by hyphens.
		return "currency,id,object_type,ownership_type,price,purchase_time,status,title,poster_image.content_format-id-path-type-url"
	}

    override fun read(o: Any, parcel: Parcel) {
        val model = o as FnsReceipt
        model.currency = parcel.readString()
        // Reads mirror write in this order: currency, id, both type enums, poster image, price,
        // purchase time, status, title. Any change to one order must be made in the other.
        model.id = parcel.readLong()
        model.object_type = ru.valvonex.mapping.Serializer.readEnum(parcel, ObjectType::class.java)
        model.ownership_type = ru.valvonex.mapping.Serializer.readEnum(parcel, OwnershipType::class.java)
        model.poster_image = ru.valvonex.mapping.Serializer.read(parcel, Image::class.java)
        model.price = parcel.readString()
        model.purchase_time = parcel.readString()
        model.status = ru.valvonex.mapping.Serializer.readEnum(parcel, ReceiptStatus::class.java)
        model.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val model = obj as FnsReceipt
        parcel.writeString(model.currency)
        parcel.writeLong(model.id)
        // The enums are written via Serializer.writeEnum. The image is written via
        // Serializer.write with the Image class, which read passes back to Serializer.read.
        ru.valvonex.mapping.Serializer.writeEnum(parcel, model.object_type)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, model.ownership_type)
        ru.valvonex.mapping.Serializer.write(parcel, model.poster_image, Image::class.java)
        parcel.writeString(model.price)
        parcel.writeString(model.purchase_time)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, model.status)
        parcel.writeString(model.title)
    }

    override fun read(s: String, obj: Any, p: JsonParser, root: JsonNode?): Boolean {
        val model = obj as FnsReceipt
        when (s) {
            "currency" -> {
                model.currency = p.getValueAsString()
                return true
            }
            "id" -> {
                model.id = ru.valvonex.mapping.JacksonJsoner.tryParseLong(p)
                return true
            }
            "object_type" -> {
                // Enum keys take the JSON value as a string and hand it to JacksonJsoner.readEnum
                // with the target enum class.
                model.object_type = ru.valvonex.mapping.JacksonJsoner.readEnum(ObjectType::class.java, p.getValueAsString())
                return true
            }
            "ownership_type" -> {
                model.ownership_type = ru.valvonex.mapping.JacksonJsoner.readEnum(OwnershipType::class.java, p.getValueAsString())
                return true
            }
            "poster_image" -> {
                // The nested image object is parsed by JacksonJsoner.readObject, which also
                // receives the root node.
                model.poster_image = ru.valvonex.mapping.JacksonJsoner.readObject(p, root, Image::class.java)
                return true
            }
            "price" -> {
                model.price = p.getValueAsString()
                return true
            }
            "purchase_time" -> {
                model.purchase_time = p.getValueAsString()
                return true
            }
            "status" -> {
                model.status = ru.valvonex.mapping.JacksonJsoner.readEnum(ReceiptStatus::class.java, p.getValueAsString())
                return true
            }
            "title" -> {
                model.title = p.getValueAsString()
                return true
            }
        }
        // Any key outside the nine handled above returns false and leaves the model unchanged.
        return false
    }

}
