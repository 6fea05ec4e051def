/*
 * Maps CastInfo between JSON, a positional Parcel stream, copies and value equality. JSON fields
 * arrive one at a time by name through read(path, ...). write and read(object, parcel) move the
 * three fields id, key and type in one fixed order, and both must keep that order. clone, equals
 * and hashCode each cover the same three fields, so two equal values also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.cast.CastInfo
import ru.valvonex.models.cast.CastInfoType

class CastInfoObjectMap : ObjectMap<CastInfo> {
    
    override fun getCurrentVersion() = -79409197

    /**
     * Unlike the other maps shown here, which return null, this one names the "type" field.
     */
    override fun getFieldsParameter() = "type"
    
    override fun create(): Any = CastInfo()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CastInfo>(size)
    
    override fun read(path: String, value: Any, parser: JsonParser, json: JsonNode): Boolean {
        // Throws ClassCastException if handed anything other than CastInfo; the same cast guards
        // every override below.
        value as CastInfo
        
        when (path) {
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "key" -> {
                value.key = parser.getValueAsString()
                return true
            }

            "type" -> {
                value.type = JacksonJsoner.readEnum(CastInfoType::class.java, parser.getValueAsString()) as CastInfoType?
                return true
            }
        }
        // Any other name leaves the object unchanged and reports false.
        return false
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CastInfo
        
        // The order id, key, type must match read(object, parcel) below, because the Parcel
        // carries values in sequence with no field names.
        parcel.writeInt(value.id)
        parcel.writeString(value.key)
        Serializer.writeEnum(parcel, value.type)
        
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CastInfo
        
        `object`.id = parcel.readInt()
        `object`.key = parcel.readString()
        `object`.type = Serializer.readEnum(parcel, CastInfoType::class.java) as CastInfoType?
    }

    override fun clone(`object`: Any): Any {
        `object` as CastInfo
        
        val result = CastInfo()
        
        result.id = `object`.id
        result.key = `object`.key
        result.type = `object`.type
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as CastInfo
        other as CastInfo
        
        return value.id == other.id &&
                value.key == other.key &&
                value.type == other.type
        
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as CastInfo
        
        var result = 1
        // Int arithmetic wraps on overflow. For example, id 5 gives 31 * 1 + 5 = 36, and the next
        // step gives 36 * 31 = 1116 plus the key's hash.
        result = 31 * result + `object`.id
        result = 31 * result + `object`.key.hashCode()
        result = 31 * result + `object`.type.hashCode()
        return result
    }
}
