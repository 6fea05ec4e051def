/*
 * Maps TechnicalInfoState, a loading flag plus a string-to-string map, to a Parcel and to JSON,
 * and gives it clone, equals and hashCode. The Parcel layout is the boolean followed by the map,
 * written and read through Serializer's string-map helpers in that order. equals and hashCode both
 * rely on the map's own content-based equality and hashing.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.TechnicalInfoState

@StabilityInferred(parameters = 0)
class TechnicalInfoStateObjectMap : ObjectMap<TechnicalInfoState> {
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: TechnicalInfoState = `object` as TechnicalInfoState
        Serializer.VERSION_MIGRATION_MAP.let {
            serializer.writeBoolean(o.isLoading)
            Serializer.writeStringMap(serializer, o.technicalInfo)
        }
    }

    public override fun read(o: Any, serializer: Parcel) {
        val o: TechnicalInfoState = o as TechnicalInfoState
        Serializer.VERSION_MIGRATION_MAP.let {
            o.isLoading = serializer.readBoolean()
            o.technicalInfo = Serializer.readStringMap(serializer)
        }
    }

    public override fun getCurrentVersion(): Int {
        return -1824460831
    }

    public override fun create(): Any {
        return TechnicalInfoState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TechnicalInfoState>(size) as Array<Any>
    }

    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: TechnicalInfoState = `object` as TechnicalInfoState
        return when (fieldName) {
            "isLoading" -> {
                o.isLoading = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            "technicalInfo" -> {
                // The whole map comes from JacksonJsoner.readStringMap in one call and replaces
                // any map already in the object.
                o.technicalInfo = JacksonJsoner.readStringMap(jsonp)
                true
            }
            else -> false
        }
    }

    public override fun clone(`object`: Any): Any {
        val o: TechnicalInfoState = `object` as TechnicalInfoState
        val r: TechnicalInfoState = TechnicalInfoState()
        r.isLoading = o.isLoading
        // Copies the entries into a new HashMap, so adding or removing keys on the clone leaves
        // the source map untouched; the keys and values themselves are shared. HashMap's copy
        // constructor throws NullPointerException on null, so technicalInfo must be non-null here.
        r.technicalInfo = HashMap<String, String>(o.technicalInfo)
        return r
    }

    public override fun equals(object1: BaseValue, object2: Any): Boolean {
        val r1: TechnicalInfoState = object1 as TechnicalInfoState
        val r2: TechnicalInfoState = object2 as TechnicalInfoState
        return r1.isLoading == r2.isLoading && Objects.equals(r1.technicalInfo, r2.technicalInfo)
    }

    /**
     * A null map and an empty map both hash to 0, yet equals tells them apart. That is allowed,
     * since only equal objects need equal hashes. Example: isLoading false with an empty map gives
     * (31 + 1237) * 31 = 39308.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val o: TechnicalInfoState = `object` as TechnicalInfoState
        var h: Int = 31 + if (o.isLoading) 1231 else 1237
        h = h * 31 + Objects.hashCode(o.technicalInfo)
        return h
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
