/*
 * Maps TvChannel between object, Parcel and JSON forms and gives it field-based hashCode, equals
 * and clone. Three of its fields are arrays of nested types, logo and thumbs of TvImage and
 * subscription_names of SubscriptionName, so they go through Serializer, JacksonJsoner and Copier
 * with their element class. The rest are ints, a boolean and a string handled directly. Parcel
 * read and write use the same alphabetical order: category_id, id, is_paid, logo, priority,
 * subscription_names, thumbs, title. JSON names are the snake_case property names.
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
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvImage

class TvChannelObjectMap : ObjectMap<TvChannel> {
    override fun getCurrentVersion(): Int {
        return -582212292
    }

    override fun getFieldsParameter(): String {
        return "category_id,id,is_paid,logo.path,priority,thumbs.path,title,subscription_names.brand-id-name-style"
    }

    override fun read(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannel
        // Each readInt is forced with !!, so a null result throws NullPointerException.
        typedObj.category_id = parcel.readInt()!!
        typedObj.id = parcel.readInt()!!
        typedObj.is_paid = parcel.readBoolean()
        // logo and thumbs share the TvImage element type, so swapping their positions in read or
        // write would load without error into the wrong fields.
        typedObj.logo = Serializer.readArray(parcel, TvImage::class.java) as Array<TvImage>?
        typedObj.priority = parcel.readInt()!!
        typedObj.subscription_names = Serializer.readArray(
            parcel, SubscriptionName::class.java
        ) as Array<SubscriptionName>?
        typedObj.thumbs = Serializer.readArray(parcel, TvImage::class.java) as Array<TvImage>?
        typedObj.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannel
        parcel.writeInt(typedObj.category_id)
        parcel.writeInt(typedObj.id)
        parcel.writeBoolean(typedObj.is_paid)
        Serializer.writeArray(parcel, typedObj.logo, TvImage::class.java)
        parcel.writeInt(typedObj.priority)
        // The element class tells Serializer how to write each SubscriptionName in the array.
        Serializer.writeArray(parcel, typedObj.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, typedObj.thumbs, TvImage::class.java)
        parcel.writeString(typedObj.title)
    }

    override fun create(): Any {
        return TvChannel()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannel>(size) as Array<Any>
    }

    /**
     * Only the eight known names return true; any other name returns false and leaves the object
     * as it was.
     */
    override fun read(name: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val typedObj = o as TvChannel
        when (name) {
            "category_id" -> {
                typedObj.category_id = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "id" -> {
                typedObj.id = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "is_paid" -> {
                typedObj.is_paid = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }

            "logo" -> {
                // readArray receives both the parser and the current node along with the element
                // class, and its result is cast unchecked to the field type.
                typedObj.logo = JacksonJsoner.readArray(
                    jp, node, TvImage::class.java
                ) as Array<TvImage>?
                return true
            }

            "priority" -> {
                typedObj.priority = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "subscription_names" -> {
                typedObj.subscription_names = JacksonJsoner.readArray(
                    jp, node, SubscriptionName::class.java
                ) as Array<SubscriptionName>?
                return true
            }

            "thumbs" -> {
                typedObj.thumbs = JacksonJsoner.readArray(
                    jp, node, TvImage::class.java
                ) as Array<TvImage>?
                return true
            }

            "title" -> {
                // valueAsString yields null for a JSON null, so title may be null.
                typedObj.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun hashCode(value: BaseValue): Int {
        val typedValue = value as TvChannel
        var result = 1
        val prime = 31
        result = prime * result + typedValue.category_id
        result = prime * result + typedValue.id
        result = prime * result + (if (typedValue.is_paid) 1231 else 1237)
        // Arrays.hashCode gives 0 for null and 1 for an empty array, so a null logo and an empty
        // one hash differently, in line with Arrays.equals.
        result = prime * result + Arrays.hashCode(typedValue.logo)
        result = prime * result + typedValue.priority
        result = prime * result + Arrays.hashCode(typedValue.subscription_names)
        result = prime * result + Arrays.hashCode(typedValue.thumbs)
        result = prime * result + Objects.hashCode(typedValue.title)
        return result
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val typedValue = value as TvChannel
        val typedObj = o as TvChannel
        if (typedValue.category_id != typedObj.category_id) {
            return false
        }
        if (typedValue.id != typedObj.id) {
            return false
        }
        if (typedValue.is_paid != typedObj.is_paid) {
            return false
        }
        // Arrays.equals treats two null arrays as equal, a null and an empty array as different,
        // and otherwise compares elements pairwise with their own equals.
        if (!Arrays.equals(typedValue.logo, typedObj.logo)) {
            return false
        }
        if (typedValue.priority != typedObj.priority) {
            return false
        }
        if (!Arrays.equals(typedValue.subscription_names, typedObj.subscription_names)) {
            return false
        }
        if (!Arrays.equals(typedValue.thumbs, typedObj.thumbs)) {
            return false
        }
        if (!Objects.equals(typedValue.title, typedObj.title)) {
            return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val typedObj = o as TvChannel
        val cloned = TvChannel()
        cloned.category_id = typedObj.category_id
        cloned.id = typedObj.id
        cloned.is_paid = typedObj.is_paid
        // Each array goes through Copier with its element class, while ints, the boolean and the
        // string reference are assigned directly.
        cloned.logo = Copier.cloneArray(typedObj.logo, TvImage::class.java) as Array<TvImage>?
        cloned.priority = typedObj.priority
        cloned.subscription_names = Copier.cloneArray(
            typedObj.subscription_names,
            SubscriptionName::class.java
        ) as Array<SubscriptionName>?
        cloned.thumbs = Copier.cloneArray(typedObj.thumbs, TvImage::class.java) as Array<TvImage>?
        cloned.title = typedObj.title
        return cloned
    }
}
