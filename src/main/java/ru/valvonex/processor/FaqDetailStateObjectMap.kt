/*
 * Maps FaqDetailState, which holds a nested FaqInfoDetail plus key and uniqueId, to and from
 * copies, Parcel streams and JSON fields, and defines its equality and hash. The nested detail is
 * always delegated to Copier, Serializer or JacksonJsoner with the FaqInfoDetail class, while key
 * and uniqueId are handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.faq.FaqInfoDetail
import ru.valvonex.models.screen.state.FaqDetailState

class FaqDetailStateObjectMap : ObjectMap<FaqDetailState> {
    /**
     * Copies key and uniqueId by assignment and passes detail through Copier.cloneObject, so the
     * copy does not take the source's detail reference directly.
     */
    override fun clone(source: Any): FaqDetailState {
        source as FaqDetailState
        val destination: FaqDetailState = FaqDetailState()
        destination.detail =
            Copier.cloneObject(FaqInfoDetail::class.java, source.detail)
        destination.key = source.key
        destination.uniqueId = source.uniqueId
        return destination
    }

    override fun create(): FaqDetailState {
        return FaqDetailState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FaqDetailState>(size)
    }

    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FaqDetailState
        two as FaqDetailState
        return one.detail == two.detail &&
            one.key == two.key &&
            one.uniqueId == two.uniqueId
    }

    override fun getCurrentVersion(): Int {
        return 1084299882
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Null detail or key contributes 0 through Objects.hashCode. Example with both null and
     * uniqueId 5: 31*1+0=31, then 31*31+0=961, then 31*961+5=29796.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FaqDetailState
        var result = 1
        result = 31 * result + Objects.hashCode(one.detail)
        result = 31 * result + Objects.hashCode(one.key)
        result = 31 * result + one.uniqueId
        return result
    }

    /**
     * Must read detail, key and uniqueId in the same order that write emits them, because the
     * parcel carries no field names.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FaqDetailState
        destination.detail = Serializer.read(parcel, FaqInfoDetail::class.java)
        destination.key = parcel.readString()
        destination.uniqueId = parcel.readInt()
    }

    /**
     * Returns false for any name other than detail, key or uniqueId, leaving destination
     * unchanged; otherwise it assigns that one field and returns true.
     */
    override fun read(
        fieldName: String,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FaqDetailState
        when (fieldName) {
            "detail" -> destination.detail = JacksonJsoner.readObject(
                reader,
                mapper,
                FaqInfoDetail::class.java
            )

            "key" -> destination.key = reader.getValueAsString()
            "uniqueId" -> destination.uniqueId = JacksonJsoner.tryParseInteger(reader)
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FaqDetailState
        Serializer.write(parcel, from.detail, FaqInfoDetail::class.java)
        parcel.writeString(from.key)
        parcel.writeInt(from.uniqueId)
    }
}
