/*
 * Maps TvChannelCast between its object form, a binary Parcel, JSON and field-based hashing,
 * equality and cloning, through the generic ObjectMap interface. The parcel write and read must
 * visit the same two fields in the same order, telecasts then tvchannel_id, or the reader will
 * misread the stream. The telecasts array is handed to Serializer, JacksonJsoner and Copier
 * together with TvCast as its element class, so each element goes through the handling those
 * helpers apply to TvCast. hashCode and equals use the same two fields, so objects that compare
 * equal also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannelCast

class TvChannelCastObjectMap : ObjectMap<TvChannelCast> {
    override fun getCurrentVersion(): Int {
        return -887413284
    }

    override fun getFieldsParameter(): String {
        return "telecasts.thumbs.path,tvchannel_id,telecasts.category-description-end-id-live-start-title-tvchannel_id-tvchannel_title"
    }

    override fun read(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelCast
        // The element class is passed so Serializer can produce a TvCast array, and the result is
        // cast unchecked to the field's type.
        typedObj.telecasts = Serializer.readArray(
            parcel, TvCast::class.java
        ) as Array<TvCast>?
        typedObj.tvchannel_id = parcel.readInt()!!
    }

    override fun write(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelCast
        Serializer.writeArray(parcel, typedObj.telecasts, TvCast::class.java)
        parcel.writeInt(typedObj.tvchannel_id)
    }

    override fun create(): Any {
        return TvChannelCast()
    }

    /**
     * The array is typed as TvChannelCast but every slot starts null, and the caller is expected
     * to fill it.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelCast>(size) as Array<Any>
    }

    /**
     * Called with one JSON field name at a time; true means the name was consumed here, while
     * false leaves any other name for the caller to handle.
     */
    override fun read(name: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val typedObj = o as TvChannelCast
        when (name) {
            "telecasts" -> {
                typedObj.telecasts = JacksonJsoner.readArray(
                    jp, node, TvCast::class.java
                ) as Array<TvCast>?
                return true
            }

            "tvchannel_id" -> {
                // A null from tryParseInteger, for example for a value it cannot turn into an int,
                // throws at !! rather than being stored.
                typedObj.tvchannel_id = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }
        }
        return false
    }

    override fun hashCode(value: BaseValue): Int {
        val typedValue = value as TvChannelCast
        var result = 1
        val prime = 31
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one and hashes elements in
        // order, matching the Arrays.equals check below.
        result = prime * result + Arrays.hashCode(typedValue.telecasts)
        result = prime * result + typedValue.tvchannel_id
        return result
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val typedValue = value as TvChannelCast
        val typedObj = o as TvChannelCast
        if (!Arrays.equals(typedValue.telecasts, typedObj.telecasts)) {
            return false
        }
        if (typedValue.tvchannel_id != typedObj.tvchannel_id) {
            return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val typedObj = o as TvChannelCast
        val cloned = TvChannelCast()
        // The array goes through Copier with its element class, while the int is copied by value.
        cloned.telecasts = Copier.cloneArray(typedObj.telecasts, TvCast::class.java) as Array<TvCast>?
        cloned.tvchannel_id = typedObj.tvchannel_id
        return cloned
    }
}
