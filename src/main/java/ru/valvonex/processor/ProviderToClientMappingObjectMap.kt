/*
 * Converts ProviderToClientMapping, whose one field errors_mapping is a String-to-Long map, to and
 * from a Parcel and JSON, and supplies copying, equality and hashing over that map. In the Parcel
 * the map is stored as a count followed by that many string/long pairs, with -25 as the count for
 * a null map, and read and write must share this layout. JSON input is read as a flat object of
 * names mapped to numbers.
 */
package ru.valvonex.processor

import android.util.Log
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.pycrement.ProviderToClientMapping

class ProviderToClientMappingObjectMap : ObjectMap<ProviderToClientMapping> {
    private val currentVersion = 2057715318

    override fun getCurrentVersion(): Int {
        return currentVersion
    }

    override fun create(): ProviderToClientMapping {
        return ProviderToClientMapping()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProviderToClientMapping>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(result: Any, parcel: Parcel) {
        result as ProviderToClientMapping
        // For example, {"a"=1} is stored as 1, "a", 1L, and a null map is stored as just -25.
        val size = parcel.readInt()
        var errorsMapping: HashMap<String, Long>? = null
        // -25 marks a null map
        if (size != -25) {
            try {
                val map = HashMap<String, Long>(size)
                for (i in 0 until size) {
                    map[parcel.readString()] = parcel.readLong()
                }
                errorsMapping = map
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("serializer", "readStringLongMap: " + e.message)
            }
        }
        // A null result, whether from the -25 marker or from a failure, keeps the field's existing
        // value instead of clearing it.
        result.errors_mapping = errorsMapping ?: result.errors_mapping
    }

    override fun read(
        fieldName: String,
        result: Any,
        parser: JsonParser,
        root: JsonNode?
    ): Boolean {
        result as ProviderToClientMapping
        when (fieldName) {
            "errors_mapping" -> {
                JacksonJsoner.moveToToken(parser)
                val map = HashMap<String, Long>()
                var token = parser.nextToken()
                // Stops at the closing brace or at the end of input. Only FIELD_NAME tokens add
                // entries, each reading the next token as a long, so {"x": 3, "y": 7} gives x=3
                // and y=7, and a repeated name keeps its last value.
                while (token != null && token != JsonToken.END_OBJECT) {
                    if (token == JsonToken.FIELD_NAME) {
                        val name = parser.currentName
                        parser.nextToken()
                        map[name] = parser.longValue
                    }
                    token = parser.nextToken()
                }
                // An empty JSON object gives an empty map, not null.
                result.errors_mapping = map
                return true
            }
        }
        return false
    }

    override fun write(result: Any, parcel: Parcel) {
        result as ProviderToClientMapping
        val errorsMapping = result.errors_mapping
        // -25 marks a null map
        parcel.writeInt(errorsMapping?.size ?: -25)
        if (errorsMapping != null) {
            for ((key, value) in errorsMapping) {
                parcel.writeString(key)
                parcel.writeLong(value)
            }
        }
    }

    override fun clone(o: Any): Any {
        val origin = o as ProviderToClientMapping
        val result = ProviderToClientMapping()
        result.errors_mapping = HashMap(origin.errors_mapping)
        return result
    }

    override fun equals(myObject: BaseValue, anotherObject: Any): Boolean {
        val object1 = myObject as ProviderToClientMapping
        val object2 = anotherObject as ProviderToClientMapping
        // Map equality compares entries, not identity or insertion order.
        return object1.errors_mapping == object2.errors_mapping
    }

    override fun hashCode(myObject: BaseValue): Int {
        val object1 = myObject as ProviderToClientMapping
        var result = 1
        result = 31 * result + (object1.errors_mapping?.hashCode() ?: 0)
        return result
    }
}
